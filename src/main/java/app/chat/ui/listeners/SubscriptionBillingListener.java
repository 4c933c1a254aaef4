/*
 * Billing callback that refreshes the subscription screen's prices when a SKU details query
 * returns. It ignores both the success flag and the list, so updatePrices runs after a failed
 * query too and gets no data from this call.
 */
package app.chat.ui.listeners;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;

import org.jetbrains.annotations.NotNull;

import base.billing.core.AugmentedSkuDetails;
import base.billing.core.BillingCallback;

import java.util.List;

public final class SubscriptionBillingListener implements BillingCallback {
    public final SubscriptionActivity activity;

    public SubscriptionBillingListener(@NotNull SubscriptionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSkuDetailsResult(boolean success, List<AugmentedSkuDetails> list) {
        SubscriptionActivity subscriptionActivity = activity;
        subscriptionActivity.updatePrices();
    }
}
