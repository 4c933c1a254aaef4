/*
 * Calls dismiss first and onRetry second, so the retry callback runs after the failed dialog has
 * been told to close. The listener is read from the dialog on each click, so a listener set later
 * still receives the callback.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Retry button of the ad-loading-failed dialog. The listener is optional.
 */
public final class AdRetryClickListener implements View.OnClickListener {
    public final AdLoadingFailedDialog dialog;

    public AdRetryClickListener(AdLoadingFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        AdLoadingFailedDialog.AdFailedListener listener = dialog.listener;
        if (listener != null) {
            listener.onRetry();
        }
    }
}
