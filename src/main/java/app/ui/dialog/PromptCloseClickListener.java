/*
 * Calls dismiss first and then onClose, only if a listener is set. The listener is read on each
 * click, so one assigned after construction still receives the close.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Close button of the prompt-failed dialog. The listener is optional.
 */
public final class PromptCloseClickListener implements View.OnClickListener {
    public final PromptFailedDialog dialog;

    public PromptCloseClickListener(PromptFailedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        PromptFailedDialog.PromptFailedListener listener = dialog.listener;
        if (listener != null) {
            listener.onClose();
        }
    }
}
