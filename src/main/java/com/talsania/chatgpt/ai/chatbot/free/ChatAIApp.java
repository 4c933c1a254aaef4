package com.talsania.chatgpt.ai.chatbot.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import app.coroutine.support.b_2;
import base.billing.core.BillingManager;
import base.billing.core.PrimaryKeyProcessor;
import base.chat.ai.bot.app.core.ads.AdDefaults;
import app.ads.AdPolicy;
import app.invitation.TokenCompleteListener;
import base.chat.ai.bot.app.core.stats.Counter;
import base.chat.ai.bot.app.core.support.AdsInitializer;
import app.ads.units.AdUnitIds;
import base.mediation.sdk.kit.analytics.Analytics;
import app.ads.appopen.ActivityTracker;
import base.mediation.sdk.kit.core.AdLog;
import base.mediation.sdk.kit.core.AdPreloader;
import app.ads.AdTimeoutConfig;
import base.mediation.sdk.kit.core.AdUnit;
import app.ads.appopen.ForwardingCallback;
import app.ads.appopen.TimestampSaver;
import app.ads.manager.AdType;
import base.mediation.sdk.kit.core.appopen.AppOpenManager;
import base.mediation.sdk.kit.core.appopen.AppOpenSupport;
import base.mediation.sdk.kit.core.layers.LayerEntry;
import base.mediation.sdk.kit.core.layers.LayerLifecycleCallback;
import base.mediation.sdk.kit.core.layers.LayerManager;
import base.mediation.sdk.kit.core.layers.LayerMode;
import base.mediation.sdk.kit.core.layers.LayerStartCallback;
import base.mediation.sdk.kit.core.layers.LayerStore;
import base.text.builder.util.BindingHelper;

import com.talsania.chatgpt.ai.chatbot.free.bean.BillingStuff;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SplashActivity;
import com.google.android.gms.ads.MobileAds;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.app.AppConfig;
import lib.app.BaseApplication;

/**
 * Sets up billing first, because every ad step below is skipped when isPremium() is true. Ads are
 * configured next, and the base class onCreate runs only after both.
 */
public final class ChatAIApp extends BaseApplication {
  public static final ChatAIApp NULL_APP = null;
  public static ChatAIApp instance;
  public static final BillingStuff billingStuff = new BillingStuff();

  /**
   * Throws until onCreate has assigned instance. Any class that calls this while it is being
   * loaded, such as InternalReferralView, must not load before then.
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
   * onCreate builds BillingManager.instance before it first calls this.
   */
  public static final boolean isPremium() {
    return BillingManager.getInstance().premium;
  }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex must be installed here, right after super, before code from secondary dex files is
    // loaded.
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    // Assigned first so that getInstance() works for anything created later in this method.
    instance = this;
    String[] ss = (String[]) billingStuff.sSubSkuList.toArray(new String[0]);
    BillingManager.Builder builder = new BillingManager.Builder(null);
    String[] skus = (String[]) Arrays.copyOf(ss, ss.length);
    List<String> skusList = Arrays.asList(skus);
    // Gives the builder its own mutable list, separate from billingStuff.sSubSkuList.
    builder.subscriptionSkus = new ArrayList<>(skusList);
    builder.validProcessor = new PrimaryKeyProcessor(billingStuff.sPrimaryKey);
    // SKU lists that were never set fall back to empty lists, so BillingManager never gets null
    // for them.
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
    BillingManager.instance = new BillingManager(builder, this, null);

    AdsInitializer adsInitializer = AdsInitializer.INSTANCE;
    // Premium status is read once per cold start. A purchase made later does not undo the ad setup
    // done here.
    if (!isPremium()) {
      // Keep the stored open time only when both timestamps were saved before.
      long defaultTime = AdDefaults.timestamp;
      AdTimeoutConfig.openTime = defaultTime;
      long openTime = b_2.h0(this, "ot", defaultTime);
      long installTime = b_2.h0(this, "it", defaultTime);
      if (openTime != 0L && installTime != 0L) {
        AdTimeoutConfig.openTime = openTime;
      }
      TimestampSaver timestampSaver = new TimestampSaver(this);
      appCallbacks.add(timestampSaver);
      AdLog.debug = false;
      AdUnit firstAdUnit = AdUnitIds.firstAdUnits;
      LayerManager.getInstance().adUnit = firstAdUnit;
      MobileAds.initialize(getApplicationContext(), null);
      LayerManager layerManager = LayerManager.getInstance();
      AdPreloader.getInstance().preload(getApplicationContext(), layerManager.adUnit, null);
      LayerMode onlyThreeLayers = LayerMode.ONLY_3LAYERS;
      ArrayList<LayerEntry> layerEntries = new ArrayList<>();
      MainActivity mainActivity = MainActivity.NULL_ACTIVITY;
      Class<MainActivity> mainClass = MainActivity.class;
      List mainLayerKeys = MainActivity.layerKeys;
      List<AdUnit> mainAdUnits = MainActivity.adUnits;
      layerEntries.add(new LayerEntry(mainClass, mainLayerKeys, mainAdUnits));
      LayerStore.init();
      LayerManager.getInstance();
      AdLog.debug = false;
      AppConfig.ensureInstance();
      AppConfig.instance.debug = false;
      LayerManager timeoutManager = LayerManager.getInstance();
      if (timeoutManager.timeoutMillis < 0) {
        throw new IllegalArgumentException();
      }
      // The layer timeout is 5000 ms, or 5 s. The check above runs against the value held before
      // this assignment.
      timeoutManager.timeoutMillis = 5000;
      LayerManager configManager = LayerManager.getInstance();
      configManager.adUnit = firstAdUnit;
      configManager.fallbackAdUnit = null;
      configManager.layerEntries = layerEntries;
      new ArrayList<>().add(SplashActivity.class);
      LayerManager.getInstance();
      LayerManager manager = LayerManager.getInstance();
      LayerLifecycleCallback layerCallback = new LayerLifecycleCallback(manager, this);
      appCallbacks.add(layerCallback);
      manager.mode = onlyThreeLayers;
      String versionName;
      try {
        versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        versionName = "";
      }
      // Preference keys are scoped to the app version.
      manager.tKey = BindingHelper.concat("T_K_", versionName);
      manager.pzKey = BindingHelper.concat("PZ_K_", versionName);
      manager.hasKey = BindingHelper.concat("HAS_K_", versionName);
      if (manager.mode != onlyThreeLayers) {
        manager.loadSavedState(getApplicationContext());
      }
      // Applies the settings of the configured layer mode.
      switch (LayerManager.ModeSwitchMap.MODE_CASES[manager.mode.ordinal()]) {
        case 1:
          // Percentages are split 0/100 in this case and 100/0 in the default case.
          manager.firstPercent = 0;
          manager.secondPercent = 100;
          manager.initLayers(this);
          break;
        case 2: {
          LayerStartCallback layerStartCallback = new LayerStartCallback(manager, this);
          hasStartCallback = true;
          startCallback = layerStartCallback;
          break;
        }
        case 3:
          manager.initLayers(this);
          break;
        default:
          manager.firstPercent = 100;
          manager.secondPercent = 0;
          manager.initLayers(this);
          break;
      }
    }

    AdsInitializer appOpenInitializer = AdsInitializer.INSTANCE;
    if (!isPremium()) {
      if (!isPremium()) {
        AdUnit secondAdUnit = AdUnitIds.secondAdUnits;
        AdPolicy adPolicy = new AdPolicy();
        AdType openAdType = AdType.OPEN_AD;
        // Reset on every cold start, so no earlier show time carries over into this process.
        AdTimeoutConfig.lastShowTime = 0L;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        AppOpenSupport.ensureInit();
        AppOpenManager appOpenManager = AppOpenManager.INSTANCE;
        appOpenManager.showOnResume = false;
        // Re-register so the callbacks are attached exactly once.
        unregisterActivityLifecycleCallbacks(appOpenManager.lifecycleCallbacks);
        loadCallbackList.remove(appOpenManager.loadCallbacks);
        registerActivityLifecycleCallbacks(appOpenManager.lifecycleCallbacks);
        loadCallbackList.add(appOpenManager.loadCallbacks);
        appOpenManager.adType = openAdType;
        appOpenManager.listener = new ForwardingCallback(adPolicy, openAdType, null);
        AppOpenSupport.ensureInit();
        appOpenManager.isShowingAd = false;
        appOpenManager.appOpenConfig = secondAdUnit;
        appOpenManager.currentOrientation = 1;
        appOpenManager.adOrientation = 1;
        secondAdUnit.setIndex(-1);
        appOpenManager.loadAppOpenAd(getApplicationContext(), secondAdUnit,
            appOpenManager.adOrientation, true, null);
      }
    }

    // Called after billing and ad setup so that both are in place, including appCallbacks, when
    // the base class runs.
    super.onCreate();
    Context previousContext = Analytics.context;
    MobclickAgent.PageMode mode = MobclickAgent.PageMode.AUTO;
    Analytics.context = this;
    UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "GP", 1, "");
    MobclickAgent.setPageCollectionMode(mode);
    b.i.b.c.j.i_2 id = b.i.d.v.h_2.f().getId();
    id.b(new TokenCompleteListener(null));
    Counter counter = Counter.INSTANCE;
    Counter.delegate.start();

    // The counter increases by one on each cold start. commit() writes synchronously, so the new
    // value is stored before the check below.
    int startupCount = b_2.e0(this, "COLD_STARTUP_COUNT", 0) + 1;
    SharedPreferences.Editor editor = b_2.d0(this);
    editor.putInt("COLD_STARTUP_COUNT", startupCount);
    editor.commit();
    // Only the launch where the count becomes exactly 2 sets the flag. Later launches leave it as
    // it is.
    if (startupCount == 2) {
      SharedPreferences.Editor invitationEditor = b_2.d0(getInstance());
      invitationEditor.putBoolean("SHOW_INVITATION_NOTIFICATION", true);
      invitationEditor.commit();
    }
  }
}
