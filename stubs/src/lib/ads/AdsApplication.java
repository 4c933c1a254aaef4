/*
 * Stand-in for the maker's ad-aware Application base (lib.ads.AdsApplication). Listeners hear onStart when
 * the application starts and onReady once the ad configuration is ready; with no remote config here it is
 * ready at once (see lib.app.BaseApplication).
 */
package lib.ads;

import android.app.Application;

public abstract class AdsApplication extends Application {
    public abstract static class Listener {
        public void onStart() {
        }

        public abstract void onReady();
    }
}
