/*
 * Keeps a single rewarded ad and its load state in static fields shared by all callers.
 * loadIncreaseRewardAd skips when an ad is already held or a load is under way. Otherwise it
 * stores the caller's callback, sets loading, and passes the third group of unit ids, a key built
 * from them and a new RewardedAdCallback to AdHelper.loadRewardedAd. isLoaded only reports whether
 * an ad is held.
 */
package app.ads;

import android.content.Context;

import app.ads.appopen.AdHelper;
import app.ads.appopen.AdUnit;
import app.ads.appopen.RewardedCallback;
import app.ads.units.AdUnitIds;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;

public final class RewardAdManager {
    public final static RewardAdManager instance = new RewardAdManager();
    public static RewardedAd increaseTimeRewardAd = null;
    public static boolean loading  = false;

    public static RewardedCallback callback;
    public static RewardEarnedListener listener;
    public static boolean pending = false;

    public final boolean isLoaded() {
        return increaseTimeRewardAd != null;
    }

    public static void loadIncreaseRewardAd(RewardAdManager manager, final RewardedCallback callback, final int retryAttempt) {
        // The load-state message is built but not used.
        new StringBuilder("loadIncreaseRewardAd increaseTimeRewardAd: ").append(increaseTimeRewardAd)
                .append("  loading: ").append(loading).toString();
        // Returns with no effect while an ad is held or a load is under way, so at most one load
        // runs here and a second caller's callback is not stored.
        if (increaseTimeRewardAd != null || loading) {
            return;
        }
        // Replaces any callback left from an earlier load, so this caller is told of the result.
        RewardAdManager.callback = callback;
        loading = true;
        ChatAIApp app = ChatAIApp.getInstance();
        AdUnit config = AdUnitIds.thirdAdUnits;
        RewardedAdCallback loadCallback = new RewardedAdCallback();
        WeakReference<Context> reference = new WeakReference<>(app);
        // The application is reached through a WeakReference; if it has been cleared, the load
        // callback is told of failure with a null error and no load starts.
        if (reference.get() == null) {
            loadCallback.onAdLoadFailed(null);
        } else {
            // In test mode every unit is replaced by the test rewarded unit
            if (AdHelper.useTestAds) {
                // These writes change the shared thirdAdUnits object itself, so the test ids stay
                // there for every later load and any other reader.
                config.primaryUnitId = "ca-app-pub-3940256099942544/5224354917";
                config.secondaryUnitId = "ca-app-pub-3940256099942544/5224354917";
                config.tertiaryUnitId = "ca-app-pub-3940256099942544/5224354917";
            }
            String primaryUnitId = config.getPrimaryUnitId();
            String secondaryUnitId = config.getSecondaryUnitId();
            String tertiaryUnitId = config.getTertiaryUnitId();
            String key = AdHelper.buildKey(primaryUnitId, secondaryUnitId, tertiaryUnitId);
            AdHelper.loadRewardedAd(reference.get().getApplicationContext(), key, primaryUnitId, secondaryUnitId,
                    tertiaryUnitId, false, loadCallback);
        }
    }
}
