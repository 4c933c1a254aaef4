/*
 * Sets the owning LoadingDialog's autoDismissed flag before dismissing it, so the flag is already
 * true when dismiss handling reads it.
 */
package app.ui.dialog;

public final class DelayedDismissRunnable implements Runnable {
    public final LoadingDialog owner;

    @Override
    public final void run() {
        LoadingDialog dialog = this.owner;
        dialog.autoDismissed = true;
        dialog.dismiss();
    }

    public DelayedDismissRunnable(LoadingDialog dialog) {
        this.owner = dialog;
    }
}
