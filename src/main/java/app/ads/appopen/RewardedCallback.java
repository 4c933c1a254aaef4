/*
 * Abstract callbacks for a rewarded ad: load failure with a nullable error, load success with the
 * ad, dismissal, shown and show failure.
 */
package app.ads.appopen;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

public abstract class RewardedCallback {
    public abstract void onAdLoadFailed(@Nullable LoadAdError error);
    public abstract void onAdLoaded(RewardedAd rewardedAd);
    public abstract void onAdDismissed();
    public abstract void onAdShown();
    public abstract void onAdShowFailed(AdError error);
}
