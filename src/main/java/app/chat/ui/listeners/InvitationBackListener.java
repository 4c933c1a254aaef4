/*
 * Click handler for the invitation screen's back control. It routes through the activity's
 * onBackPressed, so a tap acts the same as the system back action.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;

public final class InvitationBackListener implements View.OnClickListener {
    public final InvitationActivity invitationActivity;

    public InvitationBackListener(InvitationActivity invitationActivity) {
        this.invitationActivity = invitationActivity;
    }

    @Override
    public final void onClick(View view) {
        this.invitationActivity.onBackPressed();
    }
}
