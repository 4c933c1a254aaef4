/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads is not served here).
 * There is no ad server: banner requests fail with "no fill"; interstitial, app-open and rewarded ads load
 * at once and, when shown, report shown then dismissed (the rewarded one reports its reward first).
 * Callbacks arrive on the main looper, as with the SDK.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** An anchored adaptive banner: the given width (dp) and a phone banner height of 50 dp (90 dp from 728 dp on). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}
