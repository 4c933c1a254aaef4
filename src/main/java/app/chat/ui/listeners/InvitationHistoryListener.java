/*
 * Opens the invitation reward history dialog with the view model's current invitationList value,
 * logging the click first.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.InvitationHistoryDialog;

import java.util.List;

import app.data.db.InvitationRewardEntity;
import kotlin.collections.EmptyList;
import app.analytics.Analytics;

public final class InvitationHistoryListener implements View.OnClickListener {

    public final InvitationActivity activity;

    public InvitationHistoryListener(InvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent("click_invite_history");
        List<InvitationRewardEntity> records = activity.getViewModel().invitationList.getValue();
        // When invitationList holds no value yet and returns null, Kotlin's shared EmptyList is
        // passed instead, so the dialog always receives a non-null list.
        new InvitationHistoryDialog(records == null ? (List<InvitationRewardEntity>) (List) EmptyList.INSTANCE : records)
                .show(activity.getSupportFragmentManager(), "invitation_history");
    }
}
