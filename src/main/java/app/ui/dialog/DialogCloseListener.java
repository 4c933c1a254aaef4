package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that only dismisses the CheckInDialog it was built with. It calls no callback
 * first.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final CheckInDialog dialog;

    public DialogCloseListener(CheckInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
