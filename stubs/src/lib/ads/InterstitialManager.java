/*
 * Stand-in for the maker's two-unit interstitial manager (lib.ads.InterstitialManager): a primary and a backup
 * InterstitialUnit, installed by the app.
 */
package lib.ads;

import android.app.Activity;

/**
 * Keeps a primary and a backup unit; load starts each unit that is set, reloading a ready one only
 * when forced.
 */
public class InterstitialManager {
    public static InterstitialManager instance;

    public Object options;
    public Object eventListener;
    public InterstitialUnit primary;
    public InterstitialUnit backup;

    public static synchronized void init() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
    }

    public boolean isPrimaryReady() {
        return primary != null && primary.isReady();
    }

    public boolean isBackupReady() {
        return backup != null && backup.isReady();
    }

    public boolean isAnyReady() {
        return isPrimaryReady() || isBackupReady();
    }

    public void load(Activity activity, boolean force) {
        if (primary != null && (force || !primary.isReady())) {
            primary.load(activity);
        }
        if (backup != null && (force || !backup.isReady())) {
            backup.load(activity);
        }
    }
}
