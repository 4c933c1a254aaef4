package app.ui.history;

import android.view.View;

import app.history.ui.HistoryItemActions;

/**
 * The popup's Delete entry. Reads the callback before dismiss (which clears it), hands the delete
 * to the row's actions, then closes the popup.
 */
public final class DeleteItemClickListener implements View.OnClickListener {
    public final HistoryMorePopup popup;

    public DeleteItemClickListener(HistoryMorePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        HistoryMorePopup.HistoryMoreCallback callback = this.popup.callback;
        if (callback instanceof HistoryItemActions) {
            ((HistoryItemActions) callback).onDelete();
        }
        this.popup.dismiss();
    }
}
