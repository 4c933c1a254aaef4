/*
 * Click handler for a SubscriptionDialog's invite option. It logs an "add_times_popup" / "invite"
 * analytics event and marks the dialog's actionTaken. It then opens InvitationActivity with
 * SHOW_HISTORY set to false and dismisses the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;

public final class InvitationClickListener implements View.OnClickListener {
    public final SubscriptionDialog dialog;

    @Override
    public final void onClick(View view) {
        SubscriptionDialog subscriptionDialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionDialog, "this$0");
        app.analytics.Analytics.logEvent("add_times_popup", "invite");
        // Set before dismiss(), so the flag is already true when the dialog closes.
        subscriptionDialog.actionTaken = true;
        Context context = subscriptionDialog.getContext();
        Context context2 = subscriptionDialog.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "context");
        // The intent is built from the dialog's context and started from that same context.
        Intent intent = new Intent(context2, InvitationActivity.class);
        intent.putExtra("SHOW_HISTORY", false);
        context.startActivity(intent);
        subscriptionDialog.dismiss();
    }

    public InvitationClickListener(SubscriptionDialog subscriptionDialog) {
        this.dialog = subscriptionDialog;
    }
}
