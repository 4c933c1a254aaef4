/*
 * Opens the system share chooser with an invitation. The message has the app name as its subject
 * and a store listing link whose referrer carries this install's id as the invitation code. The
 * dialog is closed after the attempt, whether or not the chooser opened.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.invitation.InstallIdFetcher;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.InvitationHistoryDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShareInviteClickListener implements View.OnClickListener {
    public final InvitationHistoryDialog dialog;

    public ShareInviteClickListener(InvitationHistoryDialog invitationHistoryDialog) {
        this.dialog = invitationHistoryDialog;
    }

    @Override
    public final void onClick(View view) {
        InvitationHistoryDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Context context = dialog.getContext();
        // A null context means the fragment is not attached. In that case nothing is shared and
        // the dialog stays open.
        if (context != null) {
            String invitationCode = InstallIdFetcher.installId;
            Intrinsics.checkNotNullParameter(context, "context");
            // A null installId throws here, before the try block, so it is not caught and the
            // dialog is not dismissed.
            Intrinsics.checkNotNullParameter(invitationCode, "invitationCode");
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", context.getResources().getString(R.string.app_name));
                Intrinsics.checkNotNullParameter(invitationCode, "invitationCode");
                ChatAIApp nullApp = ChatAIApp.NULL_APP;
                // The link is built from the running app's package name, with the code appended
                // after "referrer=code=".
                intent.putExtra("android.intent.extra.TEXT", kotlin.text.StringsKt.trimIndent("https://play.google.com/store/apps/details?id=" + ChatAIApp.getInstance().getPackageName() + "&referrer=code=" + invitationCode));
                Intent createChooser = Intent.createChooser(intent, "Share to");
                context.startActivity(createChooser);
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        }
    }
}
