/*
 * Keeps RewardAdManager's static state in step with one rewarded ad's life. A load clears loading,
 * stores or drops the ad, and forwards to RewardAdManager.callback, which is released only after a
 * failure. The show callbacks clear the ad and report onRewardResult to RewardAdManager.listener
 * when no reward was recorded or when showing failed. They always reset pending for the next show.
 */
package app.ads;

import app.ads.appopen.RewardedCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdCallback extends RewardedCallback {
    @Override
    public void onAdLoaded(RewardedAd ad) {
        String msg1 = "loadIncreaseRewardAd createNewRewardedAd ad: " + ad;
        RewardAdManager.loading = false;
        RewardAdManager.increaseTimeRewardAd = ad;
        // Unlike the failure path, a successful load keeps the callback in place.
        RewardedCallback rewardedCallback = RewardAdManager.callback;
        if (rewardedCallback != null) {
            rewardedCallback.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdDismissed() {
        // Runs when the ad closes. An earned reward was already reported through onUserEarnedReward; without
        // one the listener is told false. pending is cleared either way, so the next show starts afresh.
        if (!RewardAdManager.pending) {
            RewardAdManager.increaseTimeRewardAd = null;
            RewardEarnedListener rewardEarnedListener = RewardAdManager.listener;
            if (rewardEarnedListener != null) {
                rewardEarnedListener.onRewardResult(RewardAdManager.pending);
            }
        }
        RewardAdManager.pending = false;
    }

    @Override
    public void onAdShowFailed(AdError adError) {
        StringBuilder builder = new StringBuilder("onAdFailedToShowFullScreenContent promptRewardEarned: ");
        builder.append(RewardAdManager.pending);
        builder.append(" error: ");
        builder.append(adError);
        builder.toString();

        // A failed show always reports, passing pending as it stands, which is true only if a
        // reward arrived first.
        RewardAdManager.increaseTimeRewardAd = null;
        RewardEarnedListener rewardEarnedListener = RewardAdManager.listener;
        if (rewardEarnedListener != null) {
            rewardEarnedListener.onRewardResult(RewardAdManager.pending);
        }
        RewardAdManager.pending = false;
    }

    @Override
    public void onAdLoadFailed(LoadAdError adError) {
        StringBuilder builder = new StringBuilder("loadIncreaseRewardAd onRewardedAdFailedToLoad loadAdError: ");
        builder.append(adError);
        builder.toString();

        RewardAdManager.loading = false;
        RewardAdManager.increaseTimeRewardAd = null;
        RewardedCallback rewardedCallback = RewardAdManager.callback;
        if (rewardedCallback != null) {
            rewardedCallback.onAdLoadFailed(adError);
        }
        // Dropped after forwarding, so this callback hears of this failure once and receives
        // nothing more until it is reassigned.
        RewardAdManager.callback = null;
    }
}
