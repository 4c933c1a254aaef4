/*
 * Callback for the invitation reward popup shown from MainActivity. Choosing to watch logs the
 * event and opens InvitationActivity through the activity's invitationLauncher, so its result
 * returns to MainActivity. Closing logs the event and asks MainActivity to schedule the popup
 * again.
 */
package app.chat.ui.listeners;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;

import app.ui.dialog.RewardDialog;
import app.analytics.Analytics;

public final class InvitationPopupCallback implements RewardDialog.RewardCallback {
    public final MainActivity mainActivity;

    public InvitationPopupCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // RewardDialog.RewardCallback
    public void onReward() {
        Analytics.logEvent("invite_reward_popup", "watch");
        ActivityResultLauncher<Intent> activityResultLauncher = this.mainActivity.invitationLauncher;
        activityResultLauncher.launch(new Intent(this.mainActivity, InvitationActivity.class));
    }

    @Override
    public void onClose() {
        Analytics.logEvent("invite_reward_popup", "close");
        this.mainActivity.scheduleShowRewardDialog();
    }
}
