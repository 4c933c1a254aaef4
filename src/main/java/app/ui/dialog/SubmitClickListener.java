/*
 * Handles the Submit button of a ConfirmDialog. It dismisses the dialog, then calls the callback's
 * onSubmit with an empty string as the input when a callback is set.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public SubmitClickListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Dismissal comes first, so the dialog is already closing when onSubmit runs. With no
        // callback, the click only closes it.
        dialog.dismiss();
        InputCallback inputCallback = dialog.callback;
        if (inputCallback != null) {
            inputCallback.onSubmit("");
        }
    }
}
