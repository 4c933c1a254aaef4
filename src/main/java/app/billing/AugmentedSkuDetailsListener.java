/*
 * Wraps another BillingCallback: it caches SKU details first, then forwards the same result.
 */
package app.billing;

import base.billing.core.BillingCallback;
import base.billing.core.AugmentedSkuDetails;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;

import java.util.List;

public final class AugmentedSkuDetailsListener implements BillingCallback {
    public final BillingCallback delegate;

    public AugmentedSkuDetailsListener(BillingCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSkuDetailsResult(boolean success, List<AugmentedSkuDetails> augmentedSkuDetailsList) {
        BillingCallback finalCallback = delegate;
        // On success each detail goes into the app-wide map keyed by sku, and a repeated sku
        // replaces the earlier entry. On failure isEmpty is never reached, and the delegate still
        // gets the same arguments.
        if (success && !augmentedSkuDetailsList.isEmpty()) {
            for (AugmentedSkuDetails next : augmentedSkuDetailsList) {
                ChatAIApp.billingStuff.mAugmentedSkuDetailsMap.put(next.sku, next);
            }
        }
        if (finalCallback != null) {
            finalCallback.onSkuDetailsResult(success, augmentedSkuDetailsList);
        }
    }
}
