package app.focus;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;

public final class FocusRequestRunnable implements Runnable {

    public final MaterialDialog dialog;
    public final MaterialDialog.Builder builder;

    public FocusRequestRunnable(MaterialDialog dialog, MaterialDialog.Builder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    /**
     * Always moves focus to the dialog's input field. The soft keyboard is requested only when getSystemService
     * returns a manager, and SHOW_IMPLICIT lets the system decline.
     */
    @Override
    public void run() {
        dialog.getInputEditText().requestFocus();
        InputMethodManager imm = (InputMethodManager) this.builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(dialog.getInputEditText(), InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
