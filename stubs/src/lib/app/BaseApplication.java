/*
 * Stand-in for the maker's Application base class (lib.app.BaseApplication). onCreate tells every listener in
 * appCallbacks (and startCallback when set) onStart and then onReady - there is no remote config to wait
 * for - and drives loadCallbackList from the process lifecycle (androidx ProcessLifecycleOwner).
 */
package lib.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import lib.ads.AdsApplication;
import shared.ads.AppLifecycleCallback;

public abstract class BaseApplication extends AdsApplication {
    public final List<AdsApplication.Listener> appCallbacks = new ArrayList<>();
    public final List<AppLifecycleCallback> loadCallbackList = new ArrayList<>();
    public boolean hasStartCallback;
    public AdsApplication.Listener startCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        List<AdsApplication.Listener> listeners = new ArrayList<>(appCallbacks);
        if (hasStartCallback && startCallback != null) {
            listeners.add(startCallback);
        }
        for (AdsApplication.Listener listener : listeners) {
            listener.onStart();
        }
        for (AdsApplication.Listener listener : listeners) {
            listener.onReady();
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            for (AppLifecycleCallback callback : new ArrayList<>(loadCallbackList)) {
                if (event == Lifecycle.Event.ON_CREATE) {
                    callback.onCreate();
                } else if (event == Lifecycle.Event.ON_START) {
                    callback.onStart();
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    callback.onResume();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    callback.onPause();
                } else if (event == Lifecycle.Event.ON_STOP) {
                    callback.onStop();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    callback.onDestroy();
                }
            }
        });
    }
}
