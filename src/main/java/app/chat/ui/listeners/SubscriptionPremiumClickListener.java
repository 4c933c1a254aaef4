/*
 * Click handler on the subscription screen that marks the first premium option view as selected
 * through the activity's selectPremiumOption.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivitySubscriptionBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.PremiumOptionView;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPremiumClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;

    public SubscriptionPremiumClickListener(SubscriptionActivity outer) {
        this.activity = outer;
    }

	@Override
    public final void onClick(View view) {
        SubscriptionActivity activity = this.activity;
        int source = SubscriptionActivity.DEFAULT_SOURCE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The first option is chosen regardless of which view carries this listener, since the
        // clicked view is not consulted.
        PremiumOptionView premiumOptionView = ((ActivitySubscriptionBinding) activity.getBinding()).premiumOption1;
        Intrinsics.checkNotNullExpressionValue(premiumOptionView, "mBinding.premium1");
        // The option view itself is passed, so the activity decides what selecting it changes.
        activity.selectPremiumOption(premiumOptionView);
    }
}
