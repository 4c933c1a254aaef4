/*
 * Handles the subscribe button on SubscriptionActivity using the app-wide billing state. When no
 * SKU details are loaded yet, the click only starts a query whose callback refreshes the prices,
 * so a second click is needed to buy. Otherwise the selected premium option picks an index into
 * the subscription SKU list, and the matching details are passed to purchaseSku.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.bean.BillingStuff;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivitySubscriptionBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;

import org.jetbrains.annotations.NotNull;

public final class SubscribeClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;

    public SubscribeClickListener(@NotNull SubscriptionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        SubscriptionActivity subscriptionActivity = activity;
        BillingStuff billingStuff = ChatAIApp.billingStuff;
        // no sku details loaded yet: query them first
        if (billingStuff.mAugmentedSkuDetailsMap.size() == 0) {
            subscriptionActivity.queryAugmentedSkuDetails(new SubscriptionBillingListener(subscriptionActivity));
        } else {
            // Options 1, 2 and 3 map to list indices 0, 1 and 2 and are checked in that order; if
            // no option is selected, the click does nothing.
            if (((ActivitySubscriptionBinding) subscriptionActivity.getBinding()).premiumOption1.selected) {
                subscriptionActivity.purchaseSku(billingStuff.mAugmentedSkuDetailsMap.get(billingStuff.sSubSkuList.get(0)));
            } else if (((ActivitySubscriptionBinding) subscriptionActivity.getBinding()).premiumOption2.selected) {
                subscriptionActivity.purchaseSku(billingStuff.mAugmentedSkuDetailsMap.get(billingStuff.sSubSkuList.get(1)));
            } else if (((ActivitySubscriptionBinding) subscriptionActivity.getBinding()).premiumOption3.selected) {
                subscriptionActivity.purchaseSku(billingStuff.mAugmentedSkuDetailsMap.get(billingStuff.sSubSkuList.get(2)));
            }
        }
    }
}
