/*
 * Click handler for the retry button of the prompt-failed dialog. It dismisses the dialog and
 * then, only if a listener is present, calls its onRetry.
 */
package app.ui.dialog;

import android.view.View;

public final class PromptRetryClickListener implements View.OnClickListener {
    public final PromptFailedDialog dialog;

    public PromptRetryClickListener(PromptFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismisses before the callback, as the close button does.
        dialog.dismiss();
        // Read at click time, so a listener set on the dialog after this handler was built is
        // used.
        PromptFailedDialog.PromptFailedListener listener = dialog.listener;
        if (listener != null) {
            listener.onRetry();
        }
    }
}
