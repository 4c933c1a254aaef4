/*
 * Click handler that only dismisses the given invitation-history dialog; it calls no listener and
 * passes no result.
 */
package app.ui.dialog;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.InvitationHistoryDialog;

public final class InvitationHistoryCloseListener implements View.OnClickListener {
    public final InvitationHistoryDialog dialog;

    public InvitationHistoryCloseListener(InvitationHistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
