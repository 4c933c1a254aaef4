/*
 * Sends a back-button click in SubscriptionActivity to the activity's own onBackPressed, so it
 * behaves like the system back key.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;

public final class SubscriptionBackListener implements View.OnClickListener {

    public final SubscriptionActivity activity;

    public SubscriptionBackListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
