/*
 * Finishes the "lt" loading path started by ConfigRunnable. isDone reports whether both the
 * preferred and fallback layers are loaded. onFinish registers every AdConfig of the manager in
 * LayerAdManager, resets units that need it, preloads all registered units and then notifies the
 * completion listener. The tick and timeout hooks do nothing.
 */
package app.ads.appopen.loader;

import android.content.Context;

import app.ads.appopen.AdUnit;
import app.ads.appopen.LayerAdManager;
import app.adkit.sdk.admob.events.AdCompletionListener;
import app.ads.task.WaitTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LoadTask extends WaitTask {
    public final AppOpenManager manager;
    public final Context context;
    public final AdCompletionListener callback;

    public LoadTask(AppOpenManager manager, Context context, AdCompletionListener callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public boolean isDone() {
        return LayerAdManager
                .getInstance()
                .isLoaded(this.manager.preferredAd)
                && LayerAdManager
                .getInstance()
                .isLoaded(this.manager.fallbackAd);
    }

    @Override
    public void onTick() {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onFinish() {
        // With no AdConfig, nothing is registered or preloaded and only the listener fires.
        if (this.manager
                .adConfigs
                .size() == 0) {
            String tag = this.manager.tag;
        } else {
            for (AdConfig adData : this.manager.adConfigs) {
                LayerAdManager layerManager = LayerAdManager.getInstance();
                Class adClass = adData.adClass;
                List<Class> classes = adData.classes;
                List<AdUnit> adList = adData.adList;
                if (layerManager.classesByAd.containsKey(adClass)) {
                    // a class may only be registered again with the very same lists
                    if (layerManager.classesByAd.get(adClass) != classes
                            || layerManager.unitsByAd.get(adClass) != adList) {
                        throw new IllegalArgumentException(adClass.getSimpleName());
                    }
                    continue;
                }
                layerManager.classesByAd.put(adClass, classes);
                layerManager.unitsByAd.put(adClass, adList);
            }

            LayerAdManager layerManager = LayerAdManager.getInstance();
            Context applicationContext = this.context.getApplicationContext();
            WeakReference<Context> reference = new WeakReference<>(applicationContext);
            if (reference.get() != null) {
                ArrayList<AdUnit> units = new ArrayList<>();
                // Gathers the units of every registered class, including classes registered
                // earlier, not only those from this manager's configs.
                for (Class adClass : layerManager.unitsByAd.keySet()) {
                    units.addAll(layerManager.unitsByAd.get(adClass));
                }
                if (units.size() != 0) {
                    for (AdUnit unit : units) {
                        // Units that report needsReset are set to state -1 before loading starts.
                        if (unit.needsReset()) {
                            unit.setState(-1);
                        }
                    }
                    Context loadContext = reference.get();
                    WeakReference<Context> contextReference = new WeakReference<>(loadContext);
                    // loadAll runs preloadCount times over the same list. For example, it runs
                    // twice when preloadCount is 2 and not at all when it is 0.
                    for (int i = 0; i < layerManager.preloadCount; i++) {
                        if (contextReference.get() != null) {
                            layerManager.loadAll(contextReference.get().getApplicationContext(), units);
                        }
                    }
                }
            }
        }

        // Reached both with and without configs, so the listener fires once per finish unless
        // registration threw.
        AdCompletionListener listener = this.callback;
        if (listener != null) {
            listener.onComplete();
        }
    }
}
