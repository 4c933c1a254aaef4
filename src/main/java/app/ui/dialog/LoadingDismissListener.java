/*
 * Runs when a LoadingDialog closes. It clears every pending callback and message on the dialog's
 * handler, so nothing queued there runs after the close. It then hands the autoDismissed flag to
 * the optional result callback.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class LoadingDismissListener implements DialogInterface.OnDismissListener {
    public final LoadingDialog owner;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        LoadingDialog dialog = this.owner;
        // Cancel the pending auto-dismiss and report how the dialog was closed
        dialog.handler.removeCallbacksAndMessages(null);
        LoadingDialog.ResultCallback listener = dialog.resultCallback;
        // With no callback set, the result is dropped.
        if (listener != null) {
            listener.onResult(dialog.autoDismissed);
        }
    }

    public LoadingDismissListener(LoadingDialog dialog) {
        this.owner = dialog;
    }
}
