/*
 * Stand-in for the billing wrapper's stored product details (named in the code as
 * app.billing.core.db, billing.model and com.billing.lib.model AugmentedSkuDetails): one row of the
 * AugmentedSkuDetails table, prices per offer key.
 */
package base.billing.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AugmentedSkuDetails {
    public String sku;
    public String type;
    public Map<String, List<PriceDetails>> mPrices = new LinkedHashMap<>();
}
