/*
 * Passed to a delegate's onAdLoaded just before a show, built from the ad type and its ad.
 */
package app.ads.manager;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdShowResult {

    public AdShowResult(AdType adType, @Nullable AppOpenAd appOpenAd, @Nullable InterstitialAd interstitialAd) {
    }
}
