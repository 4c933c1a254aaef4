/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads is not served here).
 * There is no ad server: banner requests fail with "no fill"; interstitial, app-open and rewarded ads load
 * at once and, when shown, report shown then dismissed (the rewarded one reports its reward first).
 * Callbacks arrive on the main looper, as with the SDK.
 */
package com.google.android.gms.ads;

import android.app.Activity;

/** What the stand-in's interstitial, app-open and rewarded ads share: shown, then dismissed. */
public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    protected void present(Activity activity, Runnable beforeShown) {
        StandInAds.shown.add(adUnitId);
        StandInAds.post(() -> {
            if (beforeShown != null) {
                beforeShown.run();
            }
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
