/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads is not served here).
 * There is no ad server: banner requests fail with "no fill"; interstitial, app-open and rewarded ads load
 * at once and, when shown, report shown then dismissed (the rewarded one reports its reward first).
 * Callbacks arrive on the main looper, as with the SDK.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts the stand-in SDK's callbacks to the main looper. */
public final class StandInAds {
    public static final String DOMAIN = "com.google.android.gms.ads";

    /** Ad unit ids of the full-screen ads shown, in order (what the "ad network" was asked to show). */
    public static final java.util.List<String> shown = new java.util.ArrayList<>();

    /** Banner requests received (each one answered "no fill"). */
    public static int bannerRequests;

    private StandInAds() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
    }
}
