package app.ui.dialog;

import android.view.View;

import b.l.a.a.c.Analytics;
import g.u.c.j_2;

public final class UnlimitedClickListener implements View.OnClickListener {
    public final SubscriptionDialog dialog;

    public UnlimitedClickListener(SubscriptionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Logs "unlimited" and calls onConfirm before setting actionTaken, so inside onConfirm the
     * flag still holds its earlier value. The flag is set before dismiss runs.
     */
    @Override
    public final void onClick(View view) {
        SubscriptionDialog dialog = this.dialog;
        j_2.f(dialog, "this$0");
        Analytics.b("add_times_popup", "unlimited");
        SubscriptionDialog.ActionCallback actionCallback = dialog.actionCallback;
        if (actionCallback != null) {
            actionCallback.onConfirm();
        }
        dialog.actionTaken = true;
        dialog.dismiss();
    }
}
