/*
 * Recomputes AppOpenManager.currentOrientation from the current activity's configuration and a
 * sensor reading in degrees, and does nothing for an ineligible activity. A fixed requested
 * orientation decides alone; otherwise the degrees must agree with the configuration. For example,
 * landscape with 90 sets 2, while landscape with 10 or portrait with 100 changes nothing. Other
 * configuration values change nothing.
 */
package app.ads.manager;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public class OrientationUpdateTask implements Runnable {

    public final int degrees;
    public final AppOpenManager manager;

    public OrientationUpdateTask(AppOpenManager appOpenManager, int degrees) {
        this.manager = appOpenManager;
        this.degrees = degrees;
    }

    @Override
    public void run() {
        if (!manager.isActivityEligible()) {
            return;
        }
        if (manager.currentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (manager.currentActivity.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

                if (manager.currentOrientation == 2) {
                    return;
                }
            } else {
                // Landscape readings are [45,135) and [225,315), and portrait readings are the
                // rest of 0 to 359. The -1 that OrientationEventListener reports for a flat device
                // matches neither.
                if ((45 <= degrees && degrees < 135) || (225 <= degrees && degrees < 315)) {

                    if (manager.currentOrientation == 2) {
                        return;
                    }
                } else {
                    return;
                }
            }
            manager.currentOrientation = 2;

            return;

        }

        if (manager.currentActivity.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (manager.currentActivity.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {

                if (manager.currentOrientation == 1) {
                    return;
                }
                manager.currentOrientation = 1;
                return;
            }

            if ((degrees >= 0 && degrees < 45) || ((135 <= degrees && degrees < 225) || (315 <= degrees && degrees < 360))) {

                if (manager.currentOrientation == 1) {
                    return;
                }
            } else {
                return;
            }
            manager.currentOrientation = 1;
        }
    }
}
