package app.ads.appopen;

import android.os.SystemClock;

/**
 * One ad placement: three unit ids tried in order (a waterfall) plus the load state of the ad
 * held for it. States: -1 reset (must reload), 0 loading, 1 loaded, 2 failed or stale.
 */
public class AdUnit {
    /**
     * A loaded ad counts as expired after four hours.
     */
    public static final long EXPIRY_MILLIS = 4L * 60L * 60L * 1000L;

    public String primaryUnitId;

    public String secondaryUnitId;

    public String tertiaryUnitId;

    public int state = -1;

    public long loadedAt;

    public String getPrimaryUnitId() {
        return primaryUnitId;
    }

    public String getSecondaryUnitId() {
        return secondaryUnitId;
    }

    public String getTertiaryUnitId() {
        return tertiaryUnitId;
    }

    /**
     * Entering state 1 records the load time that checkExpired measures from.
     */
    public void setState(int state) {
        this.state = state;
        if (state == 1) {
            loadedAt = SystemClock.elapsedRealtime();
        }
    }

    public boolean checkExpired() {
        return state == 1 && SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MILLIS;
    }

    /**
     * True when the held ad failed, went stale or expired, so the unit must load afresh.
     */
    public boolean needsReset() {
        return state == 2 || checkExpired();
    }
}
