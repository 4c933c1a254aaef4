/*
 * Opens the subscription screen from the main VIP button, logging the click first, but only while
 * the fragment has a context.
 */
package app.history.ui;

import android.content.Context;
import android.view.View;

import app.analytics.Analytics;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.ChatFragment;

public final class VipClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public VipClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Context context = fragment.getContext();
        if (context != null) {
            Analytics.logEvent("click_main_vip");
            // SubscriptionActivity builds the intent from the context and the value 3, and the
            // fragment's context starts it.
            context.startActivity(SubscriptionActivity.createIntent(context, 3));
        }
    }
}
