/*
 * Builds the app-wide billing manager from the subscription SKUs and key in `billingStuff`. For
 * users who are not premium, it then sets up ads: the layered interstitials and their preference
 * keys, and a separate app-open ad that is loaded at once. After that it runs the base `onCreate`,
 * analytics, Firebase installations and a cold-start counter. Order matters: `instance` is set
 * first so `getInstance()` works for code that runs later, and billing is built before either
 * `isPremium()` check reads it. All the ad setup finishes before `super.onCreate()` runs.
 */
package com.talsania.chatgpt.ai.chatbot.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import app.coroutine.support.CoroutineUtils;
import base.billing.core.BillingManager;
import base.billing.core.PrimaryKeyProcessor;
import app.ads.AdPolicy;
import app.invitation.InstallIdCompleteListener;
import base.chat.ai.bot.app.core.stats.Counter;
import app.ads.units.AdUnitIds;
import app.analytics.Analytics;
import app.ads.appopen.ActivityTracker;
import base.mediation.sdk.kit.core.AdLog;
import app.ads.appopen.AdState;
import app.ads.appopen.LayerAdManager;
import app.ads.AdTimeoutConfig;
import app.ads.appopen.AdUnit;
import app.ads.appopen.ForwardingCallback;
import app.ads.appopen.TimestampSaver;
import app.ads.manager.AdType;
import app.ads.manager.AppOpenManager;
import app.ads.appopen.loader.AdConfig;
import app.ads.appopen.loader.ManagerAdCallback;
import app.ads.appopen.loader.LoadMode;
import app.ads.appopen.loader.ConsentCheckCallback;

import com.talsania.chatgpt.ai.chatbot.free.bean.BillingStuff;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SplashActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.app.AppConfig;
import lib.app.BaseApplication;

public final class ChatAIApp extends BaseApplication {
  public static final ChatAIApp NULL_APP = null;
  /**
   * Set at the very start of `onCreate` and read through `getInstance()`. Code that loads
   * `InternalReferralView` needs it to be set already.
   */
  public static ChatAIApp instance;
  /**
   * Supplies the subscription SKU list and the primary key that `onCreate` hands to the billing
   * builder.
   */
  public static final BillingStuff billingStuff = new BillingStuff();

  /**
   * Returns the instance once `onCreate` has run. Before that, `Intrinsics` throws
   * `UninitializedPropertyAccessException`, so the `throw null` after it is never reached.
   */
  public static final ChatAIApp getInstance() {
    ChatAIApp app = instance;
    if (app != null) {
      return app;
    }
    Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
    throw null;
  }

  /**
   * Reads the premium flag of the `BillingManager` singleton that `onCreate` installs, so it
   * depends on that call having already run.
   */
  public static final boolean isPremium() {
    return BillingManager.getInstance().premium;
  }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Installs secondary dex files right after the base context is attached, before `onCreate`
    // touches classes that may live in them.
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    // Assigned before anything else so later steps can reach the app, such as `getInstance()` near
    // the end.
    instance = this;
    // Copies the SKU list into an array and then into a new `ArrayList`, so the builder does not
    // hold the shared list itself.
    String[] ss = (String[]) billingStuff.sSubSkuList.toArray(new String[0]);
    BillingManager.Builder builder = new BillingManager.Builder(null);
    String[] skus = (String[]) Arrays.copyOf(ss, ss.length);
    List<String> skusList = Arrays.asList(skus);
    builder.subscriptionSkus = new ArrayList<>(skusList);
    builder.validProcessor = new PrimaryKeyProcessor(billingStuff.sPrimaryKey);
    // Any SKU list left unset becomes an empty list rather than null.
    if (builder.inAppSkus == null) {
      builder.inAppSkus = new ArrayList<>();
    }
    if (builder.subscriptionSkus == null) {
      builder.subscriptionSkus = new ArrayList<>();
    }
    if (builder.consumableSkus == null) {
      builder.consumableSkus = new ArrayList<>();
    }
    if (builder.validProcessor == null) {
      throw new IllegalArgumentException(
          "validProcessor cannot be null, please call primaryKey() or validProcessor()");
    }
    // Stores the manager as the global singleton; the `isPremium()` checks below read it.
    BillingManager.instance = new BillingManager(builder, this, null);

    if (!isPremium()) {
      // Keep the stored open time only when both timestamps were saved before.
      long defaultTime = AdTimeoutConfig.timeoutMillis;
      // Starts from the configured default. The stored open time replaces it only if both stored
      // values are non-zero; for example, a stored "it" of 0 keeps the default even when "ot"
      // holds a value.
      AdState.timeoutMillis = defaultTime;
      long openTime = CoroutineUtils.getLong(this, "ot", defaultTime);
      long installTime = CoroutineUtils.getLong(this, "it", defaultTime);
      if (openTime != 0L && installTime != 0L) {
        AdState.timeoutMillis = openTime;
      }
      TimestampSaver timestampSaver = new TimestampSaver(this);
      appCallbacks.add(timestampSaver);
      AdLog.debug = false;
      AdUnit firstAdUnit = AdUnitIds.firstAdUnits;
      // Sets the first ad units as the fallback, which the preload further down uses.
      app.ads.appopen.loader.AppOpenManager.getInstance().fallbackAd = firstAdUnit;
      MobileAds.initialize(getApplicationContext(), null);
      app.ads.appopen.loader.AppOpenManager layerManager = app.ads.appopen.loader.AppOpenManager.getInstance();
      LayerAdManager.getInstance().load(getApplicationContext(), layerManager.fallbackAd, null);
      LoadMode onlyThreeLayers = LoadMode.ONLY_3LAYERS;
      ArrayList<AdConfig> layerEntries = new ArrayList<>();
      Class<MainActivity> mainClass = MainActivity.class;
      List mainLayerKeys = MainActivity.chatActivityClasses;
      List<AdUnit> mainAdUnits = MainActivity.enterAdPlacements;
      // Registers a single layer entry: `MainActivity` together with its listed chat activity
      // classes and its entry ad placements.
      layerEntries.add(new AdConfig(mainClass, mainLayerKeys, mainAdUnits));
      AdLog.debug = false;
      AppConfig.ensureInstance();
      AppConfig.instance.debug = false;
      app.ads.appopen.loader.AppOpenManager timeoutManager = app.ads.appopen.loader.AppOpenManager.getInstance();
      // Fails if an earlier setting left the timeout negative, then overwrites it with 5000 ms.
      if (timeoutManager.timeoutMs < 0) {
        throw new IllegalArgumentException();
      }
      timeoutManager.timeoutMs = 5000;
      app.ads.appopen.loader.AppOpenManager configManager = app.ads.appopen.loader.AppOpenManager.getInstance();
      configManager.fallbackAd = firstAdUnit;
      configManager.preferredAd = null;
      configManager.adConfigs = layerEntries;
      // No app-open ad over the splash: the resume check skips these activities.
      AdState.excludedActivities.add(SplashActivity.class);
      app.ads.appopen.loader.AppOpenManager manager = app.ads.appopen.loader.AppOpenManager.getInstance();
      ManagerAdCallback layerCallback = new ManagerAdCallback(manager, this);
      appCallbacks.add(layerCallback);
      // Leaving a registered screen for one of its listed screens shows the layer interstitial.
      registerActivityLifecycleCallbacks(LayerAdManager.getInstance());
      // Fixes the mode to `ONLY_3LAYERS`. Because of this, the `applyPzValue` branch below is
      // skipped and the switch falls to its default.
      manager.mode = onlyThreeLayers;
      String versionName;
      try {
        versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        // If the package lookup fails the version is empty, so the keys become plain "T_K_",
        // "PZ_K_" and "HAS_K_".
        versionName = "";
      }
      // Preference keys are scoped to the app version.
      manager.timeKey = "T_K_" + versionName;
      manager.pzKey = "PZ_K_" + versionName;
      manager.hasKey = "HAS_K_" + versionName;
      if (manager.mode != onlyThreeLayers) {
        manager.applyPzValue(getApplicationContext());
      }
      // Applies the settings of the configured layer mode.
      switch (manager.mode) {
        case ONLY_AUTO:
          manager.percent = 0;
          manager.percentOffset = 100;
          manager.getVariant(this);
          break;
        // In A/B mode the variant is not chosen here. Instead a start callback is stored on the
        // base application for it to run later.
        case AB_TEST: {
          ConsentCheckCallback layerStartCallback = new ConsentCheckCallback(manager, this);
          hasStartCallback = true;
          startCallback = layerStartCallback;
          break;
        }
        case BY_PERCENT:
          manager.getVariant(this);
          break;
        // Default and `ONLY_3LAYERS` path: `percent` 100 with offset 0, the reverse of
        // `ONLY_AUTO`'s 0 and 100, then the variant is read.
        default:
          manager.percent = 100;
          manager.percentOffset = 0;
          manager.getVariant(this);
          break;
      }
    }

    if (!isPremium()) {
      if (!isPremium()) {
        AdUnit secondAdUnit = AdUnitIds.secondAdUnits;
        AdPolicy adPolicy = new AdPolicy();
        AdType openAdType = AdType.OPEN_AD;
        // Clears the last-shown time so the first app-open ad has no earlier show to wait on.
        AdState.lastShownTime = 0L;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        AppOpenManager appOpenManager = AppOpenManager.instance;
        // Switches off showing on resume before the callbacks are attached.
        appOpenManager.showOnResume = false;
        // Re-register so the callbacks are attached exactly once.
        unregisterActivityLifecycleCallbacks(appOpenManager.lifecycleCallbacks);
        loadCallbackList.remove(appOpenManager.loadCallbacks);
        registerActivityLifecycleCallbacks(appOpenManager.lifecycleCallbacks);
        loadCallbackList.add(appOpenManager.loadCallbacks);
        appOpenManager.adType = openAdType;
        appOpenManager.listener = new ForwardingCallback(adPolicy, openAdType, null);
        appOpenManager.isShowingAd = false;
        appOpenManager.appOpenConfig = secondAdUnit;
        // Both the current and the requested ad orientation are fixed to portrait, and the load
        // call below passes that orientation.
        appOpenManager.currentOrientation = Configuration.ORIENTATION_PORTRAIT;
        appOpenManager.adOrientation = Configuration.ORIENTATION_PORTRAIT;
        secondAdUnit.setState(-1);
        // Starts loading the app-open ad at once with the second ad units, passing `true` and no
        // extra callback.
        appOpenManager.loadAppOpenAd(getApplicationContext(), secondAdUnit,
            appOpenManager.adOrientation, true, null);
      }
    }

    // Base application setup runs only after billing and ad configuration are in place.
    super.onCreate();
    Analytics.PageMode mode = Analytics.PageMode.AUTO;
    Analytics.context = this;
    Analytics.init(this, "YOUR_UMENG_APP_KEY", "GP", 1, "");
    Analytics.setPageCollectionMode(mode);
    // Starts the default FirebaseApp where the manifest provider has not (a no-op where it has).
    FirebaseApp.initializeApp(this);
    Task<String> id = FirebaseInstallations.getInstance().getId();
    // Requests the Firebase installation ID asynchronously; the listener handles the result when
    // the task completes.
    id.addOnCompleteListener(new InstallIdCompleteListener(null));
    Counter.delegate.start();

    // Increments the stored cold-start count, and `commit` writes it synchronously. For example, a
    // stored 1 becomes 2.
    int startupCount = CoroutineUtils.getIntPref(this, "COLD_STARTUP_COUNT", 0) + 1;
    SharedPreferences.Editor editor = CoroutineUtils.editPrefs(this);
    editor.putInt("COLD_STARTUP_COUNT", startupCount);
    editor.commit();
    // Only a count of exactly 2, meaning the second cold start, sets the invitation flag. Later
    // starts leave the stored flag as it is.
    if (startupCount == 2) {
      SharedPreferences.Editor invitationEditor = CoroutineUtils.editPrefs(getInstance());
      invitationEditor.putBoolean("SHOW_INVITATION_NOTIFICATION", true);
      invitationEditor.commit();
    }
  }
}
