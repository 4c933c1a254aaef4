/*
 * Callback pair for an input prompt: cancellation, or submission of the entered text.
 */
package app.ui.dialog;

public interface InputCallback {
    void onCancel();

    void onSubmit(String input);
}
