/*
 * Stand-in for the billing wrapper's observer that hands loaded SKU details to a BillingCallback.
 */
package base.billing.core;

import androidx.lifecycle.Observer;

import java.util.List;

public final class DetailsObserver implements Observer<List<AugmentedSkuDetails>> {
    public final BillingCallback callback;

    public DetailsObserver(BillingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(List<AugmentedSkuDetails> list) {
        if (callback != null) {
            callback.onSkuDetailsResult(list != null, list);
        }
    }
}
