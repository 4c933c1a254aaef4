/*
 * Click handler for the ad-loading-failed dialog's close button. It dismisses the dialog and then,
 * only if a listener is set, calls its onDismiss; with no listener the click just closes the
 * dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class AdCloseClickListener implements View.OnClickListener {
    public final AdLoadingFailedDialog dialog;

    public AdCloseClickListener(AdLoadingFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismisses before notifying, as the retry button does.
        dialog.dismiss();
        // The listener is read at click time, so one assigned to the dialog after this handler was
        // built is still used.
        AdLoadingFailedDialog.AdFailedListener listener = dialog.listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
