package app.ads.manager;

/**
 * Maps sensor degrees and the activity configuration to currentOrientation 1 or 2. An unknown
 * reading of -1 falls outside every range and changes nothing.
 */
public class OrientationUpdateTask implements Runnable {

    public final int orientation;
    public final AppOpenManager manager;

    public OrientationUpdateTask(AppOpenManager appOpenManager, int i) {
        this.manager = appOpenManager;
        this.orientation = i;
    }

    @Override
    public void run() {
        if (!manager.isActivityEligible()) {
            return;
        }
        // Landscape configuration: a landscape-locked activity sets 2 directly. Otherwise only
        // sideways readings such as 90 or 270 degrees set it.
        if (manager.currentActivity.get().getResources().getConfiguration().orientation == 2) {
            if (manager.currentActivity.get().getRequestedOrientation() == 0) {

                if (manager.currentOrientation == 2 || manager.currentOrientation == 2) {
                    return;
                }
            } else {
                int i = orientation;
                if ((45 <= i && i < 135) || (225 <= i && i < 315)) {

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

        // Portrait configuration: a portrait-locked activity sets 1 directly. Otherwise upright or
        // upside-down readings such as 10 or 180 degrees set it.
        if (manager.currentActivity.get().getResources().getConfiguration().orientation == 1) {
            if (manager.currentActivity.get().getRequestedOrientation() == 1) {

                if (manager.currentOrientation == 1) {
                    return;
                }
                manager.currentOrientation = 1;
                return;
            }

            int degrees = orientation;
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
