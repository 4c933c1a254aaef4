package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public SubmitClickListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    /**
     * Always submits an empty string after dismissing. Receivers get no text from this click.
     */
    @Override
    public final void onClick(View view) {
        ConfirmDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
        InputCallback inputCallback = this$0.callback;
        if (inputCallback != null) {
            inputCallback.onSubmit("");
        }
    }
}
