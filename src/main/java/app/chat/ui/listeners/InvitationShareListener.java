/*
 * Shares the user's invitation code through the system share sheet. It builds an ACTION_SEND
 * plain-text intent with the app name as subject. The body is a Play Store link for this app's
 * package with a referrer that carries the code. The intent is started inside a chooser titled
 * "Share to".
 */
package app.chat.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;

import kotlin.text.StringsKt;

public final class InvitationShareListener implements View.OnClickListener {

    public final InvitationActivity activity;

    public InvitationShareListener(InvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String invitationCode = activity.getViewModel().getInvitationCode();
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
            // For code ABC, the text ends with &referrer=code=ABC, with the code appended as is;
            // trimIndent leaves this single line without leading indent unchanged.
            intent.putExtra("android.intent.extra.TEXT",
                    StringsKt.trimIndent("https://play.google.com/store/apps/details?id="
                            + ChatAIApp.getInstance().getPackageName() + "&referrer=code=" + invitationCode));
            activity.startActivity(Intent.createChooser(intent, "Share to"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
