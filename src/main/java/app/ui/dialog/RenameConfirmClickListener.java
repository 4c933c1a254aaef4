/*
 * Submits a rename only when the field holds text. Null or empty text leaves the dialog open and
 * calls nothing.
 */
package app.ui.dialog;

import android.text.Editable;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDialogRenameBinding;

public final class RenameConfirmClickListener implements View.OnClickListener {
    public final RenameDialog dialog;

    public RenameConfirmClickListener(RenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        LayoutDialogRenameBinding binding = dialog.binding;
        String name = null;
        Editable text = binding.etName.getText();
        if (text != null) {
            name = text.toString();
        }
        // Only the length is checked, so "  " (two spaces) is submitted as is, while "" keeps the
        // dialog open.
        if (name != null && name.length() != 0) {
            // Dismisses before onSubmit, so the listener receives the name after the dialog has
            // been told to close.
            dialog.dismiss();
            RenameDialog.RenameListener listener = dialog.listener;
            if (listener != null) {
                listener.onSubmit(name);
            }
        }
    }
}
