/*
 * Forwards the dismissal of a CheckInDialog to its CheckInListener as onClose. If no listener is
 * set, nothing happens.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackDismissListener implements DialogInterface.OnDismissListener {
    public final CheckInDialog dialog;

    public CallbackDismissListener(CheckInDialog checkInDialog) {
        this.dialog = checkInDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        CheckInDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The listener is read when the dismissal happens, so a listener set after this object was
        // built is still used.
        CheckInDialog.CheckInListener checkInListener = dialog.listener;
        if (checkInListener != null) {
            checkInListener.onClose();
        }
    }
}
