/*
 * Shows an app open or interstitial ad when the app returns to the foreground, and keeps the
 * loaded ad matched to the screen orientation. The activity callbacks track the current activity,
 * a live activity count and a sensor listener, while loadCallbacks react to app-level stop and
 * resume. A stop arms pendingShow and reloads the ad if the orientation has drifted from the one
 * it was loaded for. The next resume consumes pendingShow and calls showAd. Outcomes flow back
 * through isShowingAd, the loaded ad fields and the caller's AdCallback.
 */
package app.ads.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.appopen.AdCallback;
import app.ads.appopen.AdUnit;
import app.ads.appopen.AdHelper;
import app.ads.appopen.AppOpenLoadCallback;
import app.ads.appopen.AdState;
import app.ads.appopen.ForwardingAdCallback;
import app.ads.appopen.ForwardingCallback;
import app.ads.appopen.InterstitialCallback;
import app.ads.appopen.LayerAdManager;
import app.ads.util.AppExecutors;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import shared.ads.AltInterstitialAd;
import shared.ads.AltInterstitialLoader;
import shared.ads.AppLifecycleCallback;
import shared.ads.LoadingDialog;

public class AppOpenManager {
    /**
     * Single eagerly created instance; the listener path in onResume calls showAd on it rather
     * than on the enclosing object.
     */
    @SuppressLint("StaticFieldLeak")
    public static final AppOpenManager instance = new AppOpenManager();
    public final String tag = AppOpenManager.class.getSimpleName();
    /**
     * Non-null from a successful app open load until it fails, is dismissed, a new load starts or
     * onDestroy runs.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Set by the interstitial load callback; cleared by every loadInterstitialAd that gets past
     * its canShow check, and by onDestroy.
     */
    public InterstitialAd interstitialAd = null;
    /**
     * True from the start of a show until the ad closes or fails. While set, it blocks
     * sensor-driven orientation updates, re-attaching the listener on resume, replacing callback
     * and a second app open show.
     */
    public boolean isShowingAd = false;
    /**
     * Last started activity, held weakly; cleared only when that same activity is destroyed, so it
     * can point to a stopped but still live activity.
     */
    public WeakReference<Activity> currentActivity = null;
    /**
     * Orientation last computed by OrientationUpdateTask: 1 for portrait and 2 for landscape, the
     * same values as the Configuration constants it checks.
     */
    public int currentOrientation = 1;
    /**
     * Orientation the loaded ad belongs to, and a show needs it equal to currentOrientation. For
     * example, an ad loaded at 1 is refused and reloaded once the device reports 2.
     */
    public int adOrientation = 1;
    public OrientationEventListener orientationListener = null;
    /**
     * Configs for the two ad kinds. Their state decides whether a show may proceed, and onStop
     * reloads when the state is 2 even if the orientation has not changed.
     */
    public AdUnit appOpenConfig = null;
    public AdUnit interstitialConfig = null;
    /**
     * Ad kind that onStop reloads and that the pendingShow path in onResume shows.
     */
    public AdType adType = AdType.OPEN_AD;
    /**
     * When false, the pendingShow path shows nothing, though onStop still reloads.
     */
    public boolean showOnResume = true;
    /**
     * Activity classes that never get an ad or an orientation listener; matched by exact class, so
     * subclasses are not excluded.
     */
    public final ArrayList<Class<? extends Activity>> excludedActivities = new ArrayList<>();
    public long timeoutMillis = 14040000L;
    /**
     * View handed to LoadingDialog during the wait before an interstitial.
     */
    public View loadingView = null;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The LoadingDismissTask waiting between an interstitial showAd and its run. onStop casts it
     * to that type to cancel it, and the task sets it back to null when it runs.
     */
    public Runnable timeoutRunnable = null;
    /**
     * When non-null, it must be a ForwardingCallback, because onResume casts it; its presence also
     * arms AdState.isInForeground in onStop.
     */
    public AdEventListener listener = null;
    /**
     * Caller callback for the current app open show, set by showAd. The load callbacks forward
     * events to it, and onAdFailedToShow casts it to ForwardingAdCallback.
     */
    public AdCallback callback = null;
    /**
     * Set by every app-level stop and consumed by the next resume, so at most one show follows
     * each trip to the background.
     */
    public boolean pendingShow = false;
    /**
     * Activities created minus activities destroyed; at zero, onStop skips the reload and a
     * pending show is dropped.
     */
    public int activityCount = 0;

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            activityCount++;
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            activity.getApplicationContext();
            // Ad and excluded activities, and any resume during a show, get no orientation
            // listener.
            if (isShowingAd || activity instanceof AdActivity || excludedActivities.contains(activity.getClass())) {
                return;
            }
            // Attaches only when the resumed activity has the same class as the last started one.
            if (currentActivity != null && currentActivity.get().getClass() == activity.getClass()) {
                orientationListener = new ActivityOrientationListener(AppOpenManager.this, currentActivity.get(), currentActivity.get());
                orientationListener.enable();
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            // An ad or excluded activity pausing leaves the listener of the activity beneath it
            // enabled.
            if (!(activity instanceof AdActivity || excludedActivities.contains(activity.getClass()))) {
                if (orientationListener != null) {
                    orientationListener.disable();
                    orientationListener = null;
                }
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            activityCount--;
            // Drops the reference only if it is this activity; destroying an older activity leaves
            // the newer reference in place.
            if (AppOpenManager.this.currentActivity != null && AppOpenManager.this.currentActivity.get() == activity) {
                AppOpenManager.this.currentActivity = null;
            }
            // With no activities left, a stop recorded earlier must not trigger a show on the next
            // resume.
            if (activityCount <= 0) {
                pendingShow = false;
            }
        }
    };

    /**
     * Reacts to the whole app going to the background and back, unlike the per-activity callbacks
     * above.
     */
    public AppLifecycleCallback loadCallbacks = new AppLifecycleCallback() {
        @Override
        public void onStop() {
            // Armed before the early returns, so every stop arms the next resume.
            pendingShow = true;
            if (listener != null) {
                // Arms the listener path in onResume, which consumes it; onDestroy clears it.
                AdState.isInForeground = true;
            }
            if (activityCount <= 0) return;
            // Queues a recheck with degrees 0, which counts as portrait for an activity that
            // follows the sensor. A portrait configuration yields 1; a landscape one changes
            // nothing unless landscape is fixed.
            scheduleOrientationUpdate(AppOpenManager.this, 0);

            try {
                if (adType == AdType.OPEN_AD) {
                    // Reloads when the orientation no longer matches the ad and the activity is
                    // eligible, or whenever the config state is 2; otherwise the loaded ad is
                    // kept. For example, adOrientation 1 with currentOrientation 2 reloads for 2.
                    if (currentOrientation == adOrientation || !isActivityEligible()) {
                        if (appOpenConfig == null || appOpenConfig.state != 2) {
                            return;
                        }
                    }
                    if (appOpenConfig != null) {
                        appOpenConfig.setState(-1);
                    }
                    // Any exception in this block, including one from a cleared currentActivity,
                    // is printed and the reload is skipped.
                    loadAppOpenAd(currentActivity.get().getApplicationContext(), appOpenConfig, currentOrientation, true, null);
                } else {
                    // Cancels a pending delayed show so it cannot fire while the app is in the
                    // background, and releases it as a refusal: the flag is cleared, the loading
                    // dialog closes and the caller gets show failed and then closed.
                    if (timeoutRunnable != null) {
                        handler.removeCallbacks(timeoutRunnable);
                        isShowingAd = false;
                        if (LoadingDialog.current != null) {
                            LoadingDialog.current.dismiss();
                            LoadingDialog.current = null;
                        }
                        AdCallback cancelled = ((LoadingDismissTask) timeoutRunnable).callback;
                        if (cancelled != null) {
                            cancelled.onAdShowFailed(null);
                            cancelled.onAdClosed();
                        }
                        timeoutRunnable = null;
                    }
                    // Same reload rule as the app open branch, using interstitialConfig and a
                    // forced load.
                    if (currentOrientation == adOrientation || !isActivityEligible()) {
                        if (interstitialConfig == null || interstitialConfig.state != 2) {
                            return;
                        }
                    }
                    if (interstitialConfig != null) {
                        interstitialConfig.setState(-1);
                    }
                    loadInterstitialAd(currentActivity.get().getApplicationContext(), interstitialConfig, currentOrientation, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResume() {
            // The listener path runs only when onStop armed AdState.isInForeground. It disarms the
            // flag first, so one stop gives at most one attempt here.
            if (listener != null) {
                ForwardingCallback resumeListener = (ForwardingCallback) listener;
                if (AdState.isInForeground) {
                    AdState.isInForeground = false;
                    WeakReference<Activity> resumedActivity = AdState.currentActivity;
                    // An AdActivity or excluded class blocks the show. A missing activity passes
                    // this check but is stopped by the null test below.
                    boolean excluded = resumedActivity != null && resumedActivity.get() != null
                            && (AdState.currentActivity.get().getClass().equals(AdActivity.class)
                            || AdState.excludedActivities.contains(AdState.currentActivity.get().getClass()));
                    AdState.ActivityFilter condition = resumeListener.predicate;
                    WeakReference<Activity> conditionActivity = AdState.currentActivity;
                    // A null condition means always show.
                    if (!excluded && (condition == null || condition.matches(conditionActivity != null ? conditionActivity.get() : null))) {
                        WeakReference<Activity> showActivity = AdState.currentActivity;
                        if (showActivity != null && showActivity.get() != null) {
                            Activity activity = AdState.currentActivity.get();
                            AdType resumeAdType = resumeListener.adType;
                            AdCallback resumeCallback = resumeListener.callback;
                            // chưa đủ thời gian giãn cách hoặc đang hiển thị quảng cáo thì báo thất bại
                            if (System.currentTimeMillis() - AdState.lastShownTime <= AdState.timeoutMillis
                                    || AdState.isAdShowing) {
                                // For example, with AdState.timeoutMillis 30000 and the last show
                                // 10000 ms ago, 10000 <= 30000, so the caller gets show failed and
                                // then closed.
                                if (resumeCallback != null) {
                                    resumeCallback.onAdShowFailed(null);
                                    resumeCallback.onAdClosed();
                                }
                            } else {
                                // Set before showAd so that a resume during this show is refused
                                // above. The wrapper makes resumeCallback the delegate that showAd
                                // and LoadingDismissTask cast to reach.
                                AdState.isAdShowing = true;
                                SingletonHolder.getInstance();
                                ForwardingAdCallback forwardingCallback = new ForwardingAdCallback(resumeCallback);
                                AppOpenManager.instance.showAd(activity, resumeAdType, forwardingCallback);
                            }
                        }
                    }
                }
            }
            // The second path runs after any listener attempt and uses the manager's own adType
            // with no callback.
            if (!pendingShow) {
                return;
            }
            // Consumed before the checks below, so a skipped or refused show is not retried on a
            // later resume.
            pendingShow = false;
            if (!showOnResume) {
                return;
            }
            // With adType OPEN_AD, showAd returns at once if the listener path has already set
            // isShowingAd.
            if (isActivityEligible()) {
                showAd(currentActivity.get(), adType, null);
            }
        }

        @Override
        public void onDestroy() {
            if (listener != null) {
                AdState.isInForeground = false;
            }
            // Only drops the loaded ads; isShowingAd and the configs keep their values.
            if (appOpenAd != null) {
                appOpenAd = null;
            }
            if (interstitialAd != null) {
                interstitialAd = null;
            }
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onCreate() {
        }
    };

    /**
     * Holds the manager's lock only while checking eligibility and queueing. The task rechecks
     * eligibility when it runs, since the activity may change in between.
     */
    public static void scheduleOrientationUpdate(AppOpenManager appOpenManager, int degrees) {
        synchronized (appOpenManager) {
            if (appOpenManager.isActivityEligible()) {
                OrientationUpdateTask orientationUpdateTask = new OrientationUpdateTask(appOpenManager, degrees);
                AppExecutors.executor.execute(orientationUpdateTask);
            }
        }
    }

    /**
     * orientation is recorded on a successful load. force true makes a load even when the
     * preloader reports an ad it can already show.
     */
    public void loadInterstitialAd(Context context, AdUnit adConfig, int orientation, boolean force) {
        // Without force, an ad the preloader can already show is kept and nothing is loaded.
        if ((force || !app.ads.appopen.loader.AppOpenManager.getInstance().canShow(context, adConfig))) {
            // Cleared before the new load, so a show attempted meanwhile finds no ad and fails.
            interstitialAd = null;
            app.ads.appopen.loader.AppOpenManager preloader = app.ads.appopen.loader.AppOpenManager.getInstance();
            // Records the orientation of this call, so a rotation during loading leaves the ad
            // mismatched and the next show reloads it.
            InterstitialCallback interstitialCallback = new InterstitialCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    adOrientation = orientation;
                    interstitialAd = ad;
                }
            };

            Objects.requireNonNull(preloader);
            // A null context returns after interstitialAd is already cleared, leaving no ad.
            if (context == null) {
                return;
            }
            // A config that differs from the preloader's preferred ad picks a loader by variant,
            // and any variant other than the two handled loads nothing. The preferred config
            // itself always goes to LayerAdManager.
            if (preloader.preferredAd == null || adConfig == null || !AdHelper.isSameConfig(preloader.preferredAd, adConfig)) {
                String variant = preloader.getVariant(context.getApplicationContext());
                switch (variant) {
                    case "lt":
                        if (adConfig != null) {
                            adConfig.setState(-1);
                        }
                        LayerAdManager.getInstance().load(context, adConfig, interstitialCallback);
                        break;
                    case "at": {
                        AltInterstitialLoader.ensureInstance();
                        AltInterstitialLoader altLoader = AltInterstitialLoader.instance;
                        // The alt loader reports through the same callback, set on the loader and
                        // on each ad slot that exists.
                        altLoader.listener = interstitialCallback;
                        AltInterstitialAd primary = altLoader.primary;
                        if (primary != null) {
                            primary.loadListener = interstitialCallback;
                        }
                        AltInterstitialAd secondary = altLoader.secondary;
                        if (secondary != null) {
                            secondary.loadListener = interstitialCallback;
                        }
                        altLoader.load(context.getApplicationContext(), true);
                        break;
                    }
                }
            } else {
                // adConfig is non-null here, because the condition above checked it.
                adConfig.setState(-1);
                LayerAdManager.getInstance().load(context, adConfig, interstitialCallback);
            }
        }
    }

    /**
     * Clears any loaded app open ad and the showing flag, then requests a new ad for the
     * orientation; reload is passed through to AdHelper.load. The optional callback gets each event
     * after the manager's own handling.
     */
    public final void loadAppOpenAd(Context applicationContext, AdUnit config, int orientation, boolean reload, @Nullable AppOpenLoadCallback callback) {
        appOpenAd = null;
        isShowingAd = false;
        // Events update the manager's fields, then notify the callback stored by showAd, then the
        // optional callback argument.
        AppOpenLoadCallback appOpenLoadCallback = new AppOpenLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad, long time) {
                appOpenAd = ad;
                if (callback != null) {
                    callback.onAdLoaded(ad, time);
                }
            }

            @Override
            public void onAdFailedToShow(AdError adError) {
                appOpenAd = null;
                isShowingAd = false;

                // The stored callback must be a ForwardingAdCallback: its delegate gets the error,
                // while the wrapper itself gets only onAdClosed.
                AdCallback showCallback = AppOpenManager.this.callback;
                if (showCallback != null) {
                    AdCallback delegate = ((ForwardingAdCallback) showCallback).delegate;
                    if (delegate != null) {
                        delegate.onAdShowFailed(adError);
                    }
                    AppOpenManager.this.callback.onAdClosed();
                }
                if (callback != null) {
                    callback.onAdFailedToShow(adError);
                }
                // Resets the manager's appOpenConfig, which need not be the config passed to this
                // load.
                if (appOpenConfig != null) {
                    appOpenConfig.setState(-1);
                }
            }

            @Override
            public void onAdClicked() {
                isShowingAd = true;

                AdCallback showCallback = AppOpenManager.this.callback;
                if (showCallback != null) {
                    showCallback.onAdClicked();
                }
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;

                AdCallback showCallback = AppOpenManager.this.callback;
                if (showCallback != null) {
                    // A dismissal reaches the stored callback as shown and then closed, in that
                    // order.
                    showCallback.onAdShown();
                    AppOpenManager.this.callback.onAdClosed();
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
                if (appOpenConfig != null) {
                    appOpenConfig.setState(-1);
                }
            }

            @Override
            public void onAdImpression() {
                AdCallback showCallback = AppOpenManager.this.callback;
                if (showCallback != null) {
                    // An impression reaches the stored callback as onAdOpened.
                    showCallback.onAdOpened();
                }
                if (callback != null) {
                    callback.onAdImpression();
                }
            }

            @Override
            public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                // A load failure is not reported to the stored show callback, only to the callback
                // argument.
                appOpenAd = null;
                isShowingAd = false;

                if (callback != null) {
                    callback.onAdFailedToLoad(loadAdError);
                }
            }

            @Override
            public void onAdDismiss() {
                AdCallback showCallback = AppOpenManager.this.callback;
                if (showCallback != null) {
                    showCallback.onAdDismissed();
                }
                if (callback != null) {
                    callback.onAdDismiss();
                }
            }

            @Override
            public void onAdChangeOrientation(int result) {
                // The only place an app open load sets adOrientation, which showAd compares with
                // currentOrientation.
                adOrientation = result;

                if (callback != null) {
                    callback.onAdChangeOrientation(result);
                }
            }
        };
        // config must be non-null, because its ids are read below. With test ads on, all three ids
        // in the caller's AdUnit are overwritten with one fixed unit id.
        if (AdHelper.useTestAds) {
            config.primaryUnitId = "ca-app-pub-3940256099942544/3419835294";
            config.secondaryUnitId = "ca-app-pub-3940256099942544/3419835294";
            config.tertiaryUnitId = "ca-app-pub-3940256099942544/3419835294";
        }
        String primaryId = config.getPrimaryUnitId();
        String secondaryId = config.getSecondaryUnitId();
        String tertiaryId = config.getTertiaryUnitId();
        // The key is built from the three ids, in the order they are tried.
        String cacheKey = AdHelper.buildKey(primaryId, secondaryId, tertiaryId);
        AdHelper.load(
                applicationContext.getApplicationContext(),// context
                config, // cấu hình quảng cáo
                cacheKey,
                primaryId, // ID quảng cáo AppOpen thứ nhất
                secondaryId, // ID quảng cáo AppOpen thứ hai
                tertiaryId, // ID quảng cáo AppOpen thứ ba
                orientation, // orientation hiện tại
                reload,
                true,
                appOpenLoadCallback // callback để nhận kết quả load/hiển thị/lỗi
        );
    }

    /**
     * True only for a live current activity that is not an AdActivity and whose exact class is not
     * excluded. Stop, resume and both orientation paths use it as their gate.
     */
    public final boolean isActivityEligible() {
        return currentActivity != null && currentActivity.get() != null && !(currentActivity.get() instanceof AdActivity) && !excludedActivities.contains(currentActivity.get().getClass());
    }

    /**
     * Interstitials wait behind a loading dialog and are shown by LoadingDismissTask; app open ads
     * show at once. A refusal because no ad is ready or the orientation differs reports
     * onAdShowFailed(null) and then onAdClosed to a non-null adCallback, and reloads for
     * currentOrientation.
     */
    public void showAd(Activity activity, AdType adType, @Nullable AdCallback adCallback) {
        // nếu adType là quảng cáo xen kẽ (INTERS_AD)
        if (adType == AdType.INTERS_AD) {
            if (interstitialAd != null && currentOrientation == adOrientation) {
                boolean canShow = app.ads.appopen.loader.AppOpenManager.getInstance().canShow(activity, interstitialConfig);
            }
            // kiểm tra quảng cáo đã được load, đúng hướng màn hình, và có thể hiển thị
            if (interstitialAd != null && currentOrientation == adOrientation && app.ads.appopen.loader.AppOpenManager.getInstance().canShow(activity, interstitialConfig)) {

                // Only one delayed show is pending at a time; an earlier one is removed before
                // this one is posted.
                if (timeoutRunnable != null) {
                    handler.removeCallbacks(timeoutRunnable);
                }
                // hiển thị hộp thoại loading

                View requestLoadingView = loadingView;

                // A finishing, destroyed or restricted activity gets no dialog, but the delayed
                // show is still posted.
                if (!activity.isFinishing() && !activity.isDestroyed() && !activity.isRestricted()) {
                    LoadingDialog.current = new LoadingDialog(activity, requestLoadingView);
                    LoadingDialog.current.show();
                }

                // Stays set through the one-second wait. onStop clears it if it cancels the task,
                // and the relayed close event clears it after the ad.
                isShowingAd = true;
                // sau 1 giây thì ẩn loading và hiển thị quảng cáo thực sự
                timeoutRunnable = new LoadingDismissTask(AppOpenManager.this, adCallback, activity);
                handler.postDelayed(timeoutRunnable, 1000L);
            } else {
                // nếu quảng cáo không thể hiển thị thì gọi callback thất bại
                if (adCallback != null) {
                    adCallback.onAdShowFailed(null);
                    adCallback.onAdClosed();
                }
                // đồng thời load lại quảng cáo
                loadInterstitialAd(activity, interstitialConfig, currentOrientation, true);
            }
        } else {
            // Stored unless an ad is already showing, so app open events reach this caller; a null
            // adCallback clears the previous one.
            if (!isShowingAd) {
                callback = adCallback;
            }
            // nếu chưa cấu hình AppOpen thì trả về callback thất bại
            if (appOpenConfig == null) {
                // With no config, the flag is cleared and a non-null callback gets the shared
                // failure at the end; nothing is loaded.
                isShowingAd = false;
                if (adCallback == null) {
                    return;
                }
            } else if (!isShowingAd) {
                // nếu đang không hiển thị quảng cáo và activity hợp lệ
                if (activity != null) {
                    // kiểm tra trạng thái quảng cáo app open đã quá hạn chưa
                    switch (appOpenConfig.state) {
                        case -1:
                        case 2:
                        case 0:
                            break;
                        // Only state 1 runs checkExpired here; states -1, 0 and 2, and any
                        // unlisted value, pass unchanged.
                        case 1:
                            appOpenConfig.checkExpired();
                            break;
                    }

                    boolean canShow = false;
                    // Tests the adType argument, so an app open show never relies on the interstitial check.
                    if (adType == AdType.INTERS_AD) {
                        canShow = app.ads.appopen.loader.AppOpenManager.getInstance().canShow(activity, interstitialConfig);
                    } else if (appOpenAd != null) {
                        // An app open show needs a loaded ad, state 1 and an unexpired config. For
                        // example, a loaded ad whose config is at state 0 is refused and reloaded.
                        canShow = appOpenConfig != null && (appOpenConfig.state == 1) && !appOpenConfig.checkExpired();
                    }

                    if (!canShow) {
                        // nếu không thể hiển thị -> callback thất bại và reset lại trạng thái
                        isShowingAd = false;
                        if (adCallback != null) {
                            adCallback.onAdShowFailed(null);
                            adCallback.onAdClosed();
                        }
                        if (appOpenConfig != null) {
                            appOpenConfig.setState(-1);
                        }
                        Context applicationContext = activity.getApplicationContext();
                        // reload is false here, while the orientation-mismatch reload below
                        // passes true.
                        loadAppOpenAd(applicationContext, appOpenConfig, currentOrientation, false, null);


                    } else if (currentOrientation == adOrientation) {
                        // A non-null adCallback must be a ForwardingAdCallback; its delegate, if
                        // any, receives the result before the ad is shown.
                        if (adCallback != null) {

                            AdShowResult result = new AdShowResult(AdType.OPEN_AD,appOpenAd, null);
                            if (((ForwardingAdCallback) adCallback).delegate != null) {
                                ((ForwardingAdCallback) adCallback).delegate.onAdLoaded(result);

                            }
                        }
                        // Set before showing, so a second showAd during this show is refused. The load
                        // callbacks clear it on dismissal or failure.
                        isShowingAd = true;
                        // appOpenAd is non-null here, because canShow required it.
                        appOpenAd.show(activity);
                    } else {
                        // nếu không đúng hướng -> reset trạng thái và gọi callback thất bại
                        isShowingAd = false;
                        if (adCallback != null) {
                            adCallback.onAdShowFailed(null);
                            adCallback.onAdClosed();
                        }
                        if (appOpenConfig != null) {
                            appOpenConfig.setState(-1);
                        }

                        loadAppOpenAd(activity.getApplicationContext(), appOpenConfig, currentOrientation, true, null);
                    }
                    return;
                }

                // nếu activity null thì trả callback thất bại
                isShowingAd = false;
                if (adCallback == null) {
                    return;
                }
            } else {
                // While an ad is showing, the call returns without notifying adCallback and
                // without reloading.
                return;
            }
            // Shared failure for a missing config or activity, reached only with a non-null
            // adCallback.
            adCallback.onAdShowFailed(null);
            adCallback.onAdClosed();
        }
    }

}
