/*
 * Stand-in for the maker's process-lifecycle callback (shared.ads.AppLifecycleCallback), driven by
 * lib.app.BaseApplication.
 */
package shared.ads;

public abstract class AppLifecycleCallback {
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
