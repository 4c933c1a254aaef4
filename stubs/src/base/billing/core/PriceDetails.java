/*
 * Stand-in for the billing wrapper's price of one offer (com.billing.lib.model.PriceDetails).
 */
package base.billing.core;

public class PriceDetails {
    public String formattedPrice;
    public long priceAmountMicros;
}
