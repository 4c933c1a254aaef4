/*
 * Stand-in for the billing wrapper's purchase result listener (com.billing.lib.listener.PurchaseListener).
 */
package base.billing.core;

import com.android.billingclient.api.Purchase;

public interface PurchaseListener {
    void onCancel();

    void onPurchaseResult(boolean isPurchaseValid, Purchase purchase);
}
