/*
 * Holds process-wide mutable ad state in static fields, with no synchronization. ActivityTracker,
 * ForwardingAdCallback and TimestampSaver write these fields.
 */
package app.ads.appopen;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AdState {
    public static final String TAG = "k";
    public static boolean isAdShowing = false;
    public static boolean isInForeground = false;
    /**
     * Keeps the 6000 default until TimestampSaver replaces it with a non-zero remote value.
     */
    public static long timeoutMillis = 6000L;
    public static long lastShownTime = 0L;
    public static final ArrayList<Class<? extends Activity>> excludedActivities = new ArrayList<>();
    /**
     * Held weakly, so this holder does not keep a finished activity alive.
     */
    public static WeakReference<Activity> currentActivity = null;

    public interface ActivityFilter {
        boolean matches(@Nullable Activity activity);
    }
}
