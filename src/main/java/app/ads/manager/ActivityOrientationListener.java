/*
 * Relays each orientation-sensor reading for the resumed activity to
 * AppOpenManager.scheduleOrientationUpdate, which recomputes currentOrientation. Readings are
 * dropped while the manager has an ad showing, so the orientation stays frozen during a show.
 */
package app.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

public class ActivityOrientationListener extends OrientationEventListener {
    public final Activity activity;
    public final AppOpenManager manager;

    public ActivityOrientationListener(AppOpenManager manager, Context context, Activity activity) {
        super(context);

        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        activity.getApplicationContext();

        if (manager.isShowingAd) {
            return;
        }
        AppOpenManager.scheduleOrientationUpdate(manager, degrees);
    }
}
