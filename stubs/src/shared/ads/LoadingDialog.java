/*
 * Stand-in for the maker's "loading ad" dialog (shared.ads.LoadingDialog) shown for a moment before an
 * interstitial: a plain dialog holding the given view (a spinner when none is given).
 */
package shared.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {
    public static LoadingDialog current;

    public LoadingDialog(Activity activity, View view) {
        super(activity);
        setCancelable(false);
        setContentView(view != null ? view : new ProgressBar(activity));
    }
}
