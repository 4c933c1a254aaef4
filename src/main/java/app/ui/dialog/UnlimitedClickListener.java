/*
 * On a tap, logs the "unlimited" analytics event, calls the optional onConfirm callback, sets
 * actionTaken and dismisses the given SubscriptionDialog.
 */
package app.ui.dialog;

import android.view.View;

import app.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class UnlimitedClickListener implements View.OnClickListener {
    public final SubscriptionDialog dialog;

    public UnlimitedClickListener(SubscriptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Analytics.logEvent("add_times_popup", "unlimited");
        SubscriptionDialog.ActionCallback actionCallback = dialog.actionCallback;
        if (actionCallback != null) {
            actionCallback.onConfirm();
        }
        // Set before dismiss(), so actionTaken is already true when the dialog closes.
        dialog.actionTaken = true;
        dialog.dismiss();
    }
}
