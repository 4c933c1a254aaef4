/*
 * Stand-in for the billing wrapper's SKU-details callback (named in the code as
 * billing.callback, app.billing.core.callback and app.billing BillingCallback).
 */
package base.billing.core;

import java.util.List;

public interface BillingCallback {
    void onSkuDetailsResult(boolean success, List<AugmentedSkuDetails> augmentedSkuDetailsList);
}
