/*
 * Stand-in for the billing wrapper's source observer: passes the rows of the wanted SKUs on to the
 * single-event LiveData.
 */
package base.billing.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.billing.pay.livedata.SingleMediatorLiveEvent;

import java.util.ArrayList;
import java.util.List;

public final class SourceObserver implements Observer<List<AugmentedSkuDetails>> {
    public final BillingManager manager;
    public final SingleMediatorLiveEvent<List<AugmentedSkuDetails>> event;
    public final List<String> skus;
    public final LiveData<List<AugmentedSkuDetails>> source;

    public SourceObserver(BillingManager manager, SingleMediatorLiveEvent<List<AugmentedSkuDetails>> event,
                          List<String> skus, LiveData<List<AugmentedSkuDetails>> source) {
        this.manager = manager;
        this.event = event;
        this.skus = skus;
        this.source = source;
    }

    @Override
    public void onChanged(List<AugmentedSkuDetails> list) {
        List<AugmentedSkuDetails> result = new ArrayList<>();
        if (list != null) {
            for (AugmentedSkuDetails details : list) {
                if (skus == null || skus.contains(details.sku)) {
                    result.add(details);
                }
            }
        }
        event.setValue(result);
    }
}
