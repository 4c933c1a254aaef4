/*
 * Callbacks for an interstitial ad in which only onAdLoaded is required. The other hooks default
 * to doing nothing, so a subclass overrides only the events it needs.
 */
package app.ads.appopen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class InterstitialCallback {
    public abstract void onAdLoaded(@NonNull InterstitialAd interstitialAd);

    public void onAdLoadFailed(@Nullable LoadAdError error) {}
    public void onAdDismissed() {}
    public void onAdClicked() {}
    public void onAdShown() {}
    public void onAdShowFailed(AdError error) {}
    public void onAdImpression() {}
}
