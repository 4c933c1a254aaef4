/*
 * Click listener that makes the third premium option the selected one. It passes that option's
 * view from the subscription binding to selectPremiumOption, and the subscribe button later reads
 * the option's selected flag to choose the SKU at index 2.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivitySubscriptionBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.PremiumOptionView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPremium3Listener implements View.OnClickListener {
    public final SubscriptionActivity activity;

    public SubscriptionPremium3Listener(@NotNull SubscriptionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        SubscriptionActivity subscriptionActivity = activity;
        ActivitySubscriptionBinding binding = (ActivitySubscriptionBinding) subscriptionActivity.getBinding();
        PremiumOptionView premium3 = binding.premiumOption3;
        // Throws a null-check exception if the binding has no premiumOption3 view.
        Intrinsics.checkNotNullExpressionValue(premium3, "mBinding.premium3");
        subscriptionActivity.selectPremiumOption(premium3);
    }
}
