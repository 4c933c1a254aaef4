/*
 * Starts loading ads for the resolved variant, then waits up to the manager's timeoutMs before
 * telling the completion listener. For "lt" it loads the fallback layer and waits on LoadTask. For
 * "at" it builds new primary and backup interstitial units and waits on ShowTask. Any other
 * variant completes the listener at once without loading anything.
 */
package app.ads.appopen.loader;

import android.content.Context;

import app.ads.appopen.LayerAdManager;
import app.adkit.sdk.admob.events.AdCompletionListener;

import java.util.ArrayList;

import kit.task.TaskWaiter;

import lib.ads.InterstitialManager;
import lib.ads.InterstitialUnit;

public final class ConfigRunnable implements Runnable {
    public final AppOpenManager manager;
    public final Context context;
    public final AdCompletionListener listener;

    public ConfigRunnable(
        AppOpenManager manager,
        Context context,
        AdCompletionListener listener
    ) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        String variant = this.manager.getVariant(this.context);
        // Stays -1 for any variant other than "at" or "lt", which then takes the default branch
        // below.
        byte branch = -1;
        // hash codes of "at" and "lt"
        switch (variant.hashCode()) {
            case 3123:
                if (variant.equals("at")) {
                    branch = 1;
                }
                break;
            case 3464:
                if (variant.equals("lt")) {
                    branch = 0;
                }
        }

        switch (branch) {
            case 0:
                // Only the fallback layer is loaded here; LoadTask later registers the configured
                // layers and preloads them.
                LayerAdManager
                    .getInstance()
                    .load(this.context, this.manager.fallbackAd, null);
                // LoadTask counts as done only when both preferredAd and fallbackAd are loaded.
                TaskWaiter.start(
                        this.manager.timeoutMs,
                        new LoadTask(this.manager, this.context, this.listener)
                );
                break;
            case 1:
                InterstitialManager
                    .init();
                InterstitialManager adManager =
                    InterstitialManager.instance;
                Context applicationContext = this.context
                    .getApplicationContext();
                ArrayList<LoadInfo> configs = this.manager.loadInfos;
                // Resolves pz first when none is set yet, so both new units start with a zone
                // value. A value that is already set is used unchanged.
                if (this.manager.pzValue.isEmpty()) {
                    this.manager.applyPzValue(this.context);
                }

                String primaryName = "inter";
                String zone = this.manager.pzValue;
                // The primary and backup units are built the same way from the shared loadInfos
                // and zone and differ only in their name.
                InterstitialUnit interstitial =
                    new InterstitialUnit(
                        applicationContext,
                        primaryName,
                        configs,
                        null,
                        zone
                    );
                // Options, event listener and a cleared pending callback are all set before load
                // is called, so the load runs with them in place.
                interstitial
                    .options = adManager
                    .options;
                interstitial
                    .eventListener = adManager
                    .eventListener;
                interstitial.pendingCallback = null;
                interstitial
                    .load(applicationContext);
                // Installed only after its load has started, replacing any earlier primary; the
                // backup is replaced the same way below.
                adManager.primary =
                    interstitial;
                String backupName = "inter_backup";
                interstitial =
                    new InterstitialUnit(
                        applicationContext,
                        backupName,
                        configs,
                        null,
                        zone
                    );
                interstitial
                    .options = adManager
                    .options;
                interstitial
                    .eventListener = adManager
                    .eventListener;
                interstitial.pendingCallback = null;
                interstitial
                    .load(applicationContext);
                adManager.backup =
                    interstitial;
                // ShowTask counts as done once either interstitial unit is ready.
                TaskWaiter.start(
                        this.manager.timeoutMs,
                        new ShowTask(this.listener)
                );
                break;
            default:
                // No load was started for this variant, so a listener, when present, completes
                // immediately.
                if (this.listener != null) {
                    this.listener.onComplete();
                }
        }
    }
}
