/*
 * On a tap, logs the "watch" analytics event, sets actionTaken, calls the optional onRetry
 * callback and dismisses the given SubscriptionDialog.
 */
package app.ui.dialog;

import android.view.View;

import app.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class WatchAdClickListener implements View.OnClickListener {
    public final SubscriptionDialog dialog;

    public WatchAdClickListener(SubscriptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Analytics.logEvent("add_times_popup", "watch");
        // Here the flag is set before the callback runs, so onRetry code already sees actionTaken
        // as true.
        dialog.actionTaken = true;
        SubscriptionDialog.ActionCallback actionCallback = dialog.actionCallback;
        if (actionCallback != null) {
            actionCallback.onRetry();
        }
        dialog.dismiss();
    }
}
