/*
 * Checks and submits the feedback text. Empty input shows the please_input toast and keeps the
 * screen open. Any other input is logged as a feedback_content analytics event, the feedback_tips
 * toast is shown and the activity finishes.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityFeedbackBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.FeedbackActivity;

import app.util.ToastHelper;
import app.analytics.Analytics;

public final class FeedbackSubmitListener implements View.OnClickListener {

    public final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String content = String.valueOf(((ActivityFeedbackBinding) activity.getBinding()).feedbackEditText.getText());
        // Only length zero is rejected; text made only of spaces passes and is submitted.
        if (content.length() == 0) {
            ToastHelper.show(String.format(activity.getString(R.string.please_input), new Object[0]), 0);
        } else {
            Analytics.logEvent("feedback_content", content);
            ToastHelper.show(String.format(activity.getString(R.string.feedback_tips), new Object[0]), 0);
            // Finishing happens only on the submit path, so after the prompt toast the user can
            // still type.
            activity.finish();
        }
    }
}
