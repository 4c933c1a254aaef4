/*
 * Handles the negative rating choice. It logs a not_really event, dismisses the dialog and calls
 * onRated on the optional listener, without opening the store or writing preferences.
 */
package app.ui.dialog;

import android.view.View;

import app.analytics.Analytics;

public final class RatingNotReallyClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    public RatingNotReallyClickListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Analytics.logEvent("rating", "not_really");
        dialog.dismiss();
        RateDialog.RateListener listener = dialog.listener;
        if (listener != null) {
            listener.onRated();
        }
    }
}
