/*
 * Listener for the ad-failed dialog that holds one send's content, flags, error message and error
 * code. A retry passes all five values unchanged to the activity's checkRewardAdAndSend, so the
 * reward-ad check starts over for the same message.
 */
package app.chat.ui.listeners;

import com.talsania.chatgpt.ai.chatbot.free.bean.ErrorMessage;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.AbsChatActivity;

import app.ui.dialog.AdLoadingFailedDialog;

public final class ErrorRetryCallback implements AdLoadingFailedDialog.AdFailedListener {
    public final AbsChatActivity activity;
    public final String content;
    public final boolean retryable;
    public final boolean appendMode;
    public final ErrorMessage errorMessage;
    public final int errorCode;

    /**
     * The fields are final and set once, so even after repeated failures a retry resends the
     * original content and error details.
     */
    public ErrorRetryCallback(AbsChatActivity activity, String content, boolean retryable, boolean appendMode, ErrorMessage errorMessage, int errorCode) {
        this.activity = activity;
        this.content = content;
        this.retryable = retryable;
        this.appendMode = appendMode;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    @Override // AdLoadingFailedDialog.AdFailedListener
    public void onRetry() {
        this.activity.checkRewardAdAndSend(this.content, this.retryable, this.appendMode, this.errorMessage, this.errorCode);
    }

    @Override // AdLoadingFailedDialog.AdFailedListener
    public void onDismiss() {
        // Closing only clears the pending-reward flag; the send is attempted again from onRetry.
        this.activity.answerPending = false;
    }
}
