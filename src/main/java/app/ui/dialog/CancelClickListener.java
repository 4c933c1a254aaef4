package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public CancelClickListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    /**
     * Dismisses first, then reports onCancel. With no callback, the click only closes the dialog.
     */
    @Override
    public final void onClick(View view) {
        ConfirmDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        InputCallback inputCallback = this$0.callback;
        if (inputCallback != null) {
            inputCallback.onCancel();
        }
    }
}
