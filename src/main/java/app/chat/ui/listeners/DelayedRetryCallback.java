/*
 * Loading dialog callback that carries one failed send's content, flags, error message and error
 * code. When the dialog finishes, it shows either a reward ad or the ad-failed dialog for that
 * send.
 */
package app.chat.ui.listeners;

import com.talsania.chatgpt.ai.chatbot.free.bean.ErrorMessage;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.AbsChatActivity;

import app.ads.RewardAdManager;
import app.ui.dialog.LoadingDialog;

public final class DelayedRetryCallback implements LoadingDialog.ResultCallback {
    public final AbsChatActivity activity;
    public final String content;
    public final boolean retryable;
    public final boolean appendMode;
    public final ErrorMessage errorMessage;
    public final int errorCode;

    public DelayedRetryCallback(AbsChatActivity activity, String content, boolean retryable, boolean appendMode, ErrorMessage errorMessage, int errorCode) {
        this.activity = activity;
        this.content = content;
        this.retryable = retryable;
        this.appendMode = appendMode;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    @Override // LoadingDialog.ResultCallback
    public void onResult(boolean success) {
        // Chooses only by whether RewardAdManager.increaseTimeRewardAd is non-null; the success
        // argument does not change the outcome. Both branches receive the same five stored values
        // unchanged.
        if (RewardAdManager.increaseTimeRewardAd != null) {
            this.activity.showRewardAd(this.content, this.retryable, this.appendMode, this.errorMessage, this.errorCode);
        } else {
            AbsChatActivity.showAdLoadingFailedDialog(this.activity, this.content, this.retryable, this.appendMode, this.errorMessage, this.errorCode);
        }
    }
}
