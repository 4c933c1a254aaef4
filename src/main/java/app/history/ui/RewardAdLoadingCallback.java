/*
 * Continues a reward-ad attempt once the loading dialog reports back. It carries the same six
 * arguments as RetryCallback. If RewardAdManager has an ad ready it shows that ad; otherwise it
 * opens the failure dialog, whose retry loops back into showRewardAdOrLoading.
 */
package app.history.ui;

import app.ads.RewardAdManager;
import app.ui.dialog.LoadingDialog;

import com.talsania.chatgpt.ai.chatbot.free.bean.ErrorMessage;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.ToolsFragment;

public final class RewardAdLoadingCallback implements LoadingDialog.ResultCallback {

    public final ToolsFragment fragment;
    public final String text;
    public final boolean checked;
    public final boolean forceRefresh;
    public final ErrorMessage error;
    public final int position;

    public RewardAdLoadingCallback(ToolsFragment fragment, String text, boolean checked, boolean forceRefresh, ErrorMessage error, int position) {
        this.fragment = fragment;
        this.text = text;
        this.checked = checked;
        this.forceRefresh = forceRefresh;
        this.error = error;
        this.position = position;
    }

    @Override
    public void onResult(boolean checked) {
        // Show the ad if one is loaded, otherwise report the failure
        if (RewardAdManager.increaseTimeRewardAd != null) {
            fragment.showRewardAd(text, this.checked, forceRefresh, error, position);
        } else {
            ToolsFragment.showAdLoadingFailedDialog(fragment, text, this.checked, forceRefresh, error, position);
        }
    }
}
