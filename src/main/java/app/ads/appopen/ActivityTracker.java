/*
 * Tracks the activity lifecycle for the ad code. It counts live activities and keeps a weak handle
 * in AdState to the activity started most recently. When a destroy brings the count to zero or
 * below, it clears the foreground and ad-showing flags in AdState.
 */
package app.ads.appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Incremented on create and decremented on destroy, so it counts activities that were created
     * and not yet destroyed.
     */
    public int activityCount = 0;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        activityCount++;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        AdState.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The handle is cleared only when it points at the destroyed activity, so an activity
        // started later is kept.
        if (AdState.currentActivity != null && AdState.currentActivity.get() == activity) {
            AdState.currentActivity = null;
        }

        activityCount--;
        if (activityCount <= 0) {
            AdState.isInForeground = false;
            AdState.isAdShowing = false;
        }
    }
}
