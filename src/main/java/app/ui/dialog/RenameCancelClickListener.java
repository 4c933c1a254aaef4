/*
 * Cancels a rename: it dismisses the dialog and then calls onCancel only when a listener is set.
 */
package app.ui.dialog;

import android.view.View;

public final class RenameCancelClickListener implements View.OnClickListener {
    public final RenameDialog dialog;

    public RenameCancelClickListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        RenameDialog.RenameListener listener = dialog.listener;
        if (listener != null) {
            listener.onCancel();
        }
    }
}
