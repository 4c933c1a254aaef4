/*
 * Filters each unit's three ids down to the non-empty ones, then a private recursive step tries
 * them by index. A load failure moves on to the next index. Only the last failure, or an empty
 * list, reaches the caller. App open and interstitial loads also drive the AdUnit state: 0 on
 * start, 1 on fill, 2 when every id fails. App open and rewarded ads get a content callback that
 * forwards show events to the caller's callback. Banners build a new AdView per attempt, destroy
 * it on failure and swap it into the container on success.
 */
package app.ads.appopen;

import android.content.Context;
import android.text.TextUtils;

import app.ads.AdListenerForwarder;
import app.ads.AdmobBannerContainer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads ads through the Google Mobile Ads SDK, trying a unit's three ids in order until one fills.
 * The key names the id triple; with useTestAds the callers swap in Google's sample ids.
 */
public final class AdHelper {
    public static boolean useTestAds = false;

    private AdHelper() {
    }

    /**
     * Joins with a pipe, and Java string concatenation turns null into the text null, so
     * buildKey("a", null, "c") gives "a|null|c".
     */
    public static String buildKey(String first, String second, String third) {
        return first + "|" + second + "|" + third;
    }

    /**
     * Two units are the same when all three ids match.
     */
    public static boolean isSameConfig(AdUnit first, AdUnit second) {
        // The same reference counts as equal, and that includes both being null.
        if (first == second) {
            return true;
        }
        // Exactly one null means unequal.
        if (first == null || second == null) {
            return false;
        }
        // TextUtils.equals treats two null ids as equal but null and an empty string as different,
        // even though ids() skips both alike.
        return TextUtils.equals(first.getPrimaryUnitId(), second.getPrimaryUnitId())
                && TextUtils.equals(first.getSecondaryUnitId(), second.getSecondaryUnitId())
                && TextUtils.equals(first.getTertiaryUnitId(), second.getTertiaryUnitId());
    }

    /**
     * Keeps the order primary, secondary, tertiary and drops null or empty ids, so ids("", "b",
     * null) gives [b] and the waterfall starts at b. A list with no ids sends every loader
     * straight to its no-id failure.
     */
    private static List<String> ids(String first, String second, String third) {
        List<String> ids = new ArrayList<>();
        for (String id : new String[]{first, second, third}) {
            if (!TextUtils.isEmpty(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * Built here with the SDK's no-fill code, so callers handle a config without ids the same way
     * as a unit that could not fill.
     */
    private static LoadAdError noIds() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad unit id.", "com.google.android.gms.ads");
    }

    /**
     * Loads an app open ad for the orientation given. The config goes to state 0 while loading,
     * then 1 or 2; show events of the loaded ad go to the same callback.
     */
    public static void load(Context context, AdUnit config, String key, String first, String second, String third,
                            int orientation, boolean reload, boolean waterfall, AppOpenLoadCallback callback) {
        // State is set to loading before any request. With an empty id list it then flips to 2
        // within this same call.
        if (config != null) {
            config.setState(0);
        }
        // The application context is passed down, so no Activity is referenced by the SDK's
        // asynchronous callbacks.
        loadAppOpen(context.getApplicationContext(), config, ids(first, second, third), 0, orientation, callback);
    }

    private static void loadAppOpen(Context context, AdUnit config, List<String> ids, int index, int orientation,
                                    AppOpenLoadCallback callback) {
        // Reached on the first call only when the list is empty, because the failure branch below
        // stops at the last index instead of recursing past it.
        if (index >= ids.size()) {
            if (config != null) {
                config.setState(2);
            }
            callback.onAdFailedToLoad(noIds());
            return;
        }
        AppOpenAd.load(context, ids.get(index), new AdRequest.Builder().build(), orientation,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The content callback is set before the ad is handed to the caller, so
                        // showing it right away already routes its events.
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                callback.onAdClicked();
                            }

                            @Override
                            public void onAdImpression() {
                                callback.onAdImpression();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError error) {
                                callback.onAdFailedToShow(error);
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // A dismissal reaches the callback through both methods, in this
                                // order.
                                callback.onAdDismissedFullScreenContent();
                                callback.onAdDismiss();
                            }
                        });
                        // Entering state 1 also stamps the elapsed-realtime load time that
                        // AdUnit's four-hour expiry counts from.
                        if (config != null) {
                            config.setState(1);
                        }
                        // The orientation is reported before onAdLoaded, so the callback has it
                        // when the ad arrives.
                        callback.onAdChangeOrientation(orientation);
                        // The load time passed here is wall-clock milliseconds, unlike the
                        // elapsed-realtime stamp that AdUnit keeps.
                        callback.onAdLoaded(ad, System.currentTimeMillis());
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // With ids [a, b, c], a failure at index 0 or 1 tries the next id. Only a
                        // failure at index 2 sets state 2 and reports, so the caller hears the
                        // last id's error, not the first.
                        if (index + 1 >= ids.size()) {
                            if (config != null) {
                                config.setState(2);
                            }
                            callback.onAdFailedToLoad(error);
                        } else {
                            loadAppOpen(context, config, ids, index + 1, orientation, callback);
                        }
                    }
                });
    }

    /**
     * Requests an anchored adaptive banner for the container. On success the AdView replaces the
     * container's content and the container's listeners hear loaded and opened; when every id
     * fails, failure gets the last error.
     */
    public static void loadBanner(Context context, AdmobBannerContainer container, String key, String first,
                                  String second, String third, AdSize adSize, LoadFailureCallback failure) {
        // The banner path keeps no AdUnit state. Success is reported through the container and
        // failure through the callback.
        loadBanner(context, container, ids(first, second, third), 0, adSize, failure);
    }

    private static void loadBanner(Context context, AdmobBannerContainer container, List<String> ids, int index,
                                   AdSize adSize, LoadFailureCallback failure) {
        if (index >= ids.size()) {
            failure.onLoadFailed(noIds());
            return;
        }
        // Each attempt gets its own AdView, so a view whose id failed never reaches the container.
        AdView adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(ids.get(index));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The container's previous AdView is destroyed only when it is a different view.
                // After removeAllViews, this view is the container's only child.
                if (container.adView != null && container.adView != adView) {
                    container.adView.destroy();
                }
                container.removeAllViews();
                container.addView(adView);
                container.adView = adView;
                // A new forwarder is built from the container's activity and ids on every fill. It
                // fires loaded and then opened together at fill time.
                AdListenerForwarder forwarder =
                        new AdListenerForwarder(container, container.activity, container.adIds);
                forwarder.onAdLoaded();
                forwarder.onAdOpened();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The failed view is destroyed before the next attempt, which builds its own.
                adView.destroy();
                if (index + 1 >= ids.size()) {
                    failure.onLoadFailed(error);
                } else {
                    loadBanner(context, container, ids, index + 1, adSize, failure);
                }
            }
        });
        // The request starts only after the listener is attached, so its result cannot arrive
        // unheard.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a rewarded ad; its show events go to the same callback (shown, dismissed, show failed).
     */
    public static void loadRewardedAd(Context context, String key, String first, String second, String third,
                                      boolean waterfall, RewardedCallback callback) {
        // Unlike the other loaders, this passes the context through unchanged and tracks no AdUnit
        // state.
        loadRewarded(context, ids(first, second, third), 0, callback);
    }

    private static void loadRewarded(Context context, List<String> ids, int index, RewardedCallback callback) {
        if (index >= ids.size()) {
            callback.onAdLoadFailed(noIds());
            return;
        }
        RewardedAd.load(context, ids.get(index), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // As with app open ads, show events are routed before the ad is handed to the
                // caller.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        callback.onAdShown();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        callback.onAdDismissed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        callback.onAdShowFailed(error);
                    }
                });
                callback.onAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Same waterfall rule: only the last id's failure reaches onAdLoadFailed.
                if (index + 1 >= ids.size()) {
                    callback.onAdLoadFailed(error);
                } else {
                    loadRewarded(context, ids, index + 1, callback);
                }
            }
        });
    }

    /**
     * Loads an interstitial for the unit; the unit goes to state 0, then 1 or 2.
     */
    public static void loadInterstitial(Context context, AdUnit unit, InterstitialCallback callback) {
        if (unit != null) {
            unit.setState(0);
        }
        // A null unit gives an empty list, which fails at once with the no-id error instead of
        // throwing.
        List<String> ids = unit == null ? new ArrayList<>()
                : ids(unit.getPrimaryUnitId(), unit.getSecondaryUnitId(), unit.getTertiaryUnitId());
        loadInterstitial(context.getApplicationContext(), unit, ids, 0, callback);
    }

    private static void loadInterstitial(Context context, AdUnit unit, List<String> ids, int index,
                                         InterstitialCallback callback) {
        if (index >= ids.size()) {
            if (unit != null) {
                unit.setState(2);
            }
            callback.onAdLoadFailed(noIds());
            return;
        }
        // No content callback is set here. LayerAdManager.show attaches one just before it shows
        // the ad.
        InterstitialAd.load(context, ids.get(index), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Setting state 1 before the callback starts the expiry clock that
                // LayerAdManager's isLoaded and load checks read.
                if (unit != null) {
                    unit.setState(1);
                }
                callback.onAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // With a single id, its failure ends the waterfall at once: state 2, then the
                // error.
                if (index + 1 >= ids.size()) {
                    if (unit != null) {
                        unit.setState(2);
                    }
                    callback.onAdLoadFailed(error);
                } else {
                    loadInterstitial(context, unit, ids, index + 1, callback);
                }
            }
        });
    }
}
