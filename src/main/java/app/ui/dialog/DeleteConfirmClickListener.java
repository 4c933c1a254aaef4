package app.ui.dialog;

import android.view.View;

/**
 * Confirm button of the ad-loading-failed dialog. The listener is optional.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final AdLoadingFailedDialog dialog;

    public DeleteConfirmClickListener(AdLoadingFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismisses before notifying, so the listener sees the dialog closing.
        dialog.dismiss();
        AdLoadingFailedDialog.AdFailedListener listener = dialog.listener;
        if (listener != null) {
            listener.onRetry();
        }
    }
}
