package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import g.u.c.j_2;

/**
 * Click handler that only dismisses the CheckInDialogHost it was built with. It calls no callback
 * first.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final CheckInDialogHost dialog;

    public DialogCloseListener(CheckInDialogHost dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        j_2.f(dialog, "this$0");
        dialog.dismiss();
    }
}
