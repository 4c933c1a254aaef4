/*
 * Reacts to the buttons of the subscription prompt built by AddFreeCountCoroutine. Confirm logs
 * the upgrade choice and opens the subscription screen; retry logs the watch-ad choice and starts
 * a reward-ad attempt; cancel does nothing.
 */
package app.history.ui;

import androidx.fragment.app.FragmentActivity;

import app.support.RewardTracker;
import app.ui.dialog.SubscriptionDialog;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.ToolsFragment;

public final class UpgradeCallback implements SubscriptionDialog.ActionCallback {

    public final FragmentActivity activity;
    public final ToolsFragment fragment;

    public UpgradeCallback(ToolsFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        RewardTracker.logUnlimitedRewardPopup();
        fragment.startActivity(SubscriptionActivity.createIntent(activity, 2));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRetry() {
        RewardTracker.logWatchRewardPopup();
        // Starts a new attempt with empty text, both flags false, no error and position 0.
        ToolsFragment.showRewardAdOrLoading(fragment, "", false, false, null, 0);
    }
}
