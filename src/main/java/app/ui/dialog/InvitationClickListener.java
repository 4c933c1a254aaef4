package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;

/**
 * Logs the invite choice, marks the dialog as acted on, opens `InvitationActivity` without
 * history, then closes the dialog.
 */
public final class InvitationClickListener implements View.OnClickListener {
    public final SubscriptionDialog dialog;

    @Override
    public final void onClick(View view) {
        SubscriptionDialog subscriptionDialog = this.dialog;
        g.u.c.j_2.f(subscriptionDialog, "this$0");
        b.l.a.a.c.a_2.b("add_times_popup", "invite");
        subscriptionDialog.actionTaken = true;
        Context context = subscriptionDialog.getContext();
        Context context2 = subscriptionDialog.getContext();
        g.u.c.j_2.e(context2, "context");
        g.u.c.j_2.f(context2, "context");
        Intent intent = new Intent(context2, InvitationActivity.class);
        // Passes false, so the invitation screen opens without its history view.
        intent.putExtra("SHOW_HISTORY", false);
        context.startActivity(intent);
        subscriptionDialog.dismiss();
    }

    public InvitationClickListener(SubscriptionDialog subscriptionDialog) {
        this.dialog = subscriptionDialog;
    }
}
