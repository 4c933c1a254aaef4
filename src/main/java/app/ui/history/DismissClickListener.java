/*
 * Click handler that closes the held HistoryMorePopup; the popup's dismiss also clears its
 * callback, so later clicks find none.
 */
package app.ui.history;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final HistoryMorePopup popup;

    public DismissClickListener(HistoryMorePopup popup) {
        this.popup = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
