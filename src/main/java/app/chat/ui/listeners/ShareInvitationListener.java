/*
 * Click handler that shares the user's invitation through the system share chooser. It reads the
 * invitation code from the activity's view model and sends a plain-text message, with the app name
 * as the subject.
 */
package app.chat.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;

import app.analytics.Analytics;
import kotlin.text.StringsKt;

public final class ShareInvitationListener implements View.OnClickListener {
    public final InvitationActivity invitationActivity;

    public ShareInvitationListener(InvitationActivity invitationActivity) {
        this.invitationActivity = invitationActivity;
    }

    @Override
    public final void onClick(View it) {
        InvitationActivity invitationActivity = this.invitationActivity;
        Analytics.logEvent("invite_share", "more");
        String invitationCode = invitationActivity.getViewModel().getInvitationCode();
        try {
            // If building or starting the chooser throws, the exception is caught and printed, and
            // the tap shows nothing.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", invitationActivity.getResources().getString(R.string.app_name));
            // Store link carrying the invitation code as referrer
            intent.putExtra("android.intent.extra.TEXT",
                    StringsKt.trimIndent(String.valueOf("https://play.google.com/store/apps/details?id="
                    + ChatAIApp.getInstance().getPackageName() + "&referrer=code=" + invitationCode)));
            invitationActivity.startActivity(Intent.createChooser(intent, "Share to"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
