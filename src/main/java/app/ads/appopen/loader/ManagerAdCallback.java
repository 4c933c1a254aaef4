/*
 * When the app is ready, switches the manager to read pz from remote config and applies it right
 * away, using the application as context.
 */
package app.ads.appopen.loader;

import lib.ads.AdsApplication;

public class ManagerAdCallback extends AdsApplication.Listener {
    public final AppOpenManager manager;
    public final AdsApplication application;

    public ManagerAdCallback(AppOpenManager manager, AdsApplication application) {
        this.manager = manager;
        this.application = application;
    }

    @Override
    public void onReady() {
        this.manager.pzEnabled = true;
        this.manager
                .applyPzValue(this.application);
    }
}
