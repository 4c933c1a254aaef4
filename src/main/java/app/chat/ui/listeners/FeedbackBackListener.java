/*
 * Sends a back-button click in FeedbackActivity to the activity's own onBackPressed, so it behaves
 * like the system back key.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.FeedbackActivity;

public final class FeedbackBackListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackBackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
