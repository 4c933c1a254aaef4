package app.ui.dialog;

import android.view.View;

/**
 * Negative button of the prompt-failed dialog. The listener is optional.
 */
public final class DialogNegativeClickListener implements View.OnClickListener {
    public final PromptFailedDialog dialog;

    public DialogNegativeClickListener(PromptFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dismisses before the callback, as the positive button does.
        dialog.dismiss();
        PromptFailedDialog.PromptFailedListener listener = dialog.listener;
        if (listener != null) {
            listener.onRetry();
        }
    }
}
