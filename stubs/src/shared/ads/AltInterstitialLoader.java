/*
 * Stand-in for the maker's alternative interstitial loader (shared.ads.AltInterstitialLoader): a primary and a
 * secondary AltInterstitialAd whose results go to listener.
 */
package shared.ads;

import android.content.Context;

import app.ads.appopen.InterstitialCallback;

public class AltInterstitialLoader {
    public static AltInterstitialLoader instance;

    public InterstitialCallback listener;
    public AltInterstitialAd primary;
    public AltInterstitialAd secondary;

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new AltInterstitialLoader();
        }
    }

    /** Loads the primary ad; the secondary is only held when the app installs one. */
    public void load(Context context, boolean force) {
        if (primary == null) {
            primary = new AltInterstitialAd("alt_inter");
            primary.loadListener = listener;
        }
        primary.load(context);
    }
}
