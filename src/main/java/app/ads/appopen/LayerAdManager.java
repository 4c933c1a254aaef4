package app.ads.appopen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adkit.sdk.admob.events.FullScreenAdListener;
import app.ads.appopen.loader.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one interstitial per ad unit: loads it (three ids in order), reports whether it is ready
 * and shows it. classesByAd and unitsByAd record, per registered activity, the screens it leads
 * to and the units preloaded for them: moving from such an activity to one of its screens shows the
 * activity's first unit through the layer manager (AppOpenManager), which picks the variant's loader.
 */
public final class LayerAdManager implements Application.ActivityLifecycleCallbacks {
    public static final LayerAdManager instance = new LayerAdManager();

    public final Map<Class, List<Class>> classesByAd = new HashMap<>();

    public final Map<Class, List<AdUnit>> unitsByAd = new HashMap<>();

    /**
     * How many times LoadTask runs loadAll over the registered units.
     */
    public int preloadCount = 1;

    public final Map<AdUnit, InterstitialAd> loadedAds = new HashMap<>();

    public final Set<AdUnit> loading = new HashSet<>();

    /**
     * Class of the activity resumed last: the screen the user leaves when the next one resumes.
     */
    public Class lastResumed;

    public static synchronized LayerAdManager getInstance() {
        return instance;
    }

    /**
     * A registered activity left for one of its listed screens shows the layer interstitial on the
     * new screen; with none ready the show reports not shown and loads one for the next time.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Class from = lastResumed;
        lastResumed = activity.getClass();
        List<Class> targets = from == null ? null : classesByAd.get(from);
        List<AdUnit> units = from == null ? null : unitsByAd.get(from);
        if (targets == null || !targets.contains(activity.getClass()) || units == null || units.isEmpty()) {
            return;
        }
        AppOpenManager.getInstance().show(activity, units.get(0), true, null);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Starts a load unless the unit already holds a ready ad or is loading. The callback, when
     * given, hears the result; a ready ad is reported at once.
     */
    public void load(Context context, AdUnit unit, @Nullable InterstitialCallback callback) {
        if (context == null || unit == null) {
            if (callback != null) {
                callback.onAdLoadFailed(null);
            }
            return;
        }
        InterstitialAd ready = loadedAds.get(unit);
        if (ready != null && !unit.checkExpired()) {
            if (callback != null) {
                callback.onAdLoaded(ready);
            }
            return;
        }
        loadedAds.remove(unit);
        if (loading.contains(unit)) {
            return;
        }
        loading.add(unit);
        AdHelper.loadInterstitial(context, unit, new InterstitialCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                loading.remove(unit);
                loadedAds.put(unit, interstitialAd);
                if (callback != null) {
                    callback.onAdLoaded(interstitialAd);
                }
            }

            @Override
            public void onAdLoadFailed(@Nullable LoadAdError error) {
                loading.remove(unit);
                if (callback != null) {
                    callback.onAdLoadFailed(error);
                }
            }
        });
    }

    public void loadAll(Context context, List<AdUnit> units) {
        for (AdUnit unit : units) {
            load(context, unit, null);
        }
    }

    public boolean isLoaded(AdUnit unit) {
        return unit != null && loadedAds.get(unit) != null && !unit.checkExpired();
    }

    /**
     * Shows the unit's ad. Without a ready ad the callback hears onNotShown (and a load starts when
     * failBackLoad is set); otherwise it hears shown, opened, dismissed and closed, and with
     * failBackLoad the next ad is loaded after the close.
     */
    public void show(Activity activity, AdUnit unit, boolean failBackLoad, @Nullable FullScreenAdListener callback) {
        InterstitialAd ad = isLoaded(unit) ? loadedAds.remove(unit) : null;
        if (ad == null) {
            if (failBackLoad && activity != null) {
                load(activity, unit, null);
            }
            if (callback != null) {
                callback.onNotShown();
            }
            return;
        }
        unit.setState(-1);
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (callback != null) {
                    callback.onAdShown();
                }
            }

            @Override
            public void onAdImpression() {
                if (callback != null) {
                    callback.onAdOpened();
                }
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                if (callback != null) {
                    callback.onAdShowFailed();
                    callback.onAdClosed();
                }
                if (failBackLoad) {
                    load(activity, unit, null);
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (callback != null) {
                    callback.onAdDismissed();
                    callback.onAdClosed();
                }
                if (failBackLoad) {
                    load(activity, unit, null);
                }
            }
        });
        ad.show(activity);
    }
}
