package app.ui.history;

import android.view.View;

public final class ToggleStateClickListener implements View.OnClickListener {
    public final HistoryMorePopup popup;
    public final int state;

    public ToggleStateClickListener(HistoryMorePopup popup, int state) {
        this.popup = popup;
        this.state = state;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // State 0 toggles to 1; every other value toggles to 0.
        // Switches between the two states 0 and 1
        int newState = this.state == 0 ? 1 : 0;
        // Read the callback before dismiss, because dismiss sets it to null.
        HistoryMorePopup.HistoryMoreCallback callback = this.popup.callback;
        if (callback != null) {
            callback.onStateChanged(newState);
        }
        this.popup.dismiss();
    }
}
