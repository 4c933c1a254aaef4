package app.focus;

import android.view.inputmethod.InputMethodManager;

import app.dialogs.material.MaterialDialog;

public final class FocusRequestRunnable implements Runnable {

    public final MaterialDialog dialog;
    public final MaterialDialog.Builder builder;

    public FocusRequestRunnable(MaterialDialog dialog, MaterialDialog.Builder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    /**
     * Always moves focus to dialog.g. The soft keyboard is requested only when getSystemService
     * returns a manager, and SHOW_IMPLICIT lets the system decline.
     */
    @Override
    public void run() {
        dialog.g.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.builder.a.getSystemService("input_method");
        if (imm != null) {
            imm.showSoftInput(dialog.g, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
