/*
 * Clears the handler of a ProgressDialog when that dialog is dismissed. Work still queued on it
 * then never runs.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class HandlerDismissListener implements DialogInterface.OnDismissListener {
    public final ProgressDialog dialog;

    public HandlerDismissListener(ProgressDialog progressDialog) {
        this.dialog = progressDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ProgressDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // A null token removes every pending callback and message on this handler, not one
        // specific entry.
        dialog.handler.removeCallbacksAndMessages(null);
    }
}
