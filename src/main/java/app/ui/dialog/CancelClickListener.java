/*
 * Handles the Cancel button of a ConfirmDialog. It closes the dialog and then calls the callback's
 * onCancel when a callback is set.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public CancelClickListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The dialog is dismissed before the callback runs, so it is already closing when onCancel
        // is called.
        dialog.dismiss();
        InputCallback inputCallback = dialog.callback;
        if (inputCallback != null) {
            inputCallback.onCancel();
        }
    }
}
