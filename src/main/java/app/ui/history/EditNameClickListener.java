/*
 * Click handler that runs onAction on the popup's callback when one is set, then dismisses the
 * popup.
 */
package app.ui.history;

import android.view.View;

public final class EditNameClickListener implements View.OnClickListener {
    public final HistoryMorePopup popup;

    public EditNameClickListener(HistoryMorePopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HistoryMorePopup.HistoryMoreCallback callback = this.popup.callback;
        if (callback != null) {
            callback.onAction();
        }
        // Dismiss must come after the callback call because dismiss sets the callback to null.
        this.popup.dismiss();
    }
}
