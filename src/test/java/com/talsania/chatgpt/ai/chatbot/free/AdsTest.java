package com.talsania.chatgpt.ai.chatbot.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.StandInAds;
import com.talsania.chatgpt.ai.chatbot.free.ad.AdProvider;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SplashActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.ads.appopen.LayerAdManager;
import app.ads.appopen.loader.AppOpenManager;
import app.ads.units.AdUnitIds;
import base.billing.core.BillingManager;
import lib.ads.InterstitialManager;

/** Issue 14: the splash wait, the main banner and referral card, the enter and layer interstitials, the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    static {
        TestBackend.get();
    }

    private static final String ENTER_AD = AdUnitIds.firstAdUnits.getPrimaryUnitId();
    private static final String OPEN_AD = AdUnitIds.secondAdUnits.getPrimaryUnitId();

    @Before
    public void clearRecords() {
        StandInAds.shown.clear();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the splash for up to waitMs and returns how long it took to go on, or -1. */
    private static long splashWait(long waitMs) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (long waited = 100; waited <= waitMs; waited += 100) {
            idle(100);
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) {
                assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
                return waited;
            }
        }
        return -1;
    }

    /** Splash, then the main screen it opens. */
    private static ActivityController<MainActivity> splashThenMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; next == null && i < 60; i++) {
            idle(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle(500);
        return main;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void processEvent(Lifecycle.Event event) {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(event);
    }

    /** The user leaves the app (home) and comes back to the same screen. */
    private static void leaveAndReturn(ActivityController<?> screen) {
        screen.pause().stop();
        processEvent(Lifecycle.Event.ON_PAUSE);
        processEvent(Lifecycle.Event.ON_STOP);
        idle(1000);
        screen.restart().resume();
        processEvent(Lifecycle.Event.ON_START);
        processEvent(Lifecycle.Event.ON_RESUME);
        idle(500);
    }

    @Test
    public void splashWaitsForAdLoadsUpToTimeoutInEitherVariant() {
        // "lt" (the configured layer mode): the layer unit loads and the splash waits out the 5 s limit.
        long waited = splashWait(7000);
        assertTrue("went on after " + waited + " ms", waited >= 4900 && waited <= 5500);
        assertTrue(LayerAdManager.getInstance().isLoaded(AdUnitIds.firstAdUnits));
        assertEquals(MainActivity.chatActivityClasses, LayerAdManager.getInstance().classesByAd.get(MainActivity.class));

        // "at" (a stored assignment): the two interstitial units are built and the wait is the same limit.
        AppOpenManager manager = AppOpenManager.getInstance();
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0)
                .edit().putString(manager.timeKey, "at").commit();
        manager.variant = "";
        try {
            waited = splashWait(7000);
            assertTrue("went on after " + waited + " ms", waited >= 4900 && waited <= 5500);
            assertEquals("inter", InterstitialManager.instance.primary.name);
            assertEquals("inter_backup", InterstitialManager.instance.backup.name);
        } finally {
            manager.variant = "lt";
        }
    }

    @Test
    public void bannerNoFillShowsReferralCardThatOpensStoreAndReloadsOnResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle(1000);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        AdProvider provider = main.findViewById(R.id.ad_provider);
        assertEquals(View.VISIBLE, provider.getVisibility());
        assertTrue(provider.getAdLoader().loadFailed);
        assertNull(provider.getAdLoader().getParent());
        assertSame(provider, provider.getReferralView().getParent());
        assertEquals(main.getString(R.string.internal_referral_title_1),
                ((android.widget.TextView) provider.findViewById(R.id.tv_headline_1)).getText().toString());

        provider.findViewById(R.id.tv_download_1).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.gpsnavigation.maps.driving.directions.routeplanner"
                + "&referrer=utm_source%3D" + main.getPackageName() + "%26utm_campaign%3D09ai_ads",
                store.getData().toString());

        // The failed banner is requested again when the screen comes back, and fails to the card again.
        int requests = StandInAds.bannerRequests;
        controller.pause();
        controller.resume();
        idle(500);
        assertTrue(StandInAds.bannerRequests > requests);
        assertTrue(provider.getAdLoader().loadFailed);
        assertSame(provider, provider.getReferralView().getParent());

        // A user who became paid while away no longer sees the banner.
        BillingManager.getInstance().premium = true;
        try {
            controller.pause();
            controller.resume();
            assertEquals(View.GONE, provider.getVisibility());
        } finally {
            BillingManager.getInstance().premium = false;
        }
    }

    @Test
    public void enterInterstitialThenPaywallOrRewardCheck() {
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // Second automatic-paywall count: after the enter ad the paywall opens.
        prefs.edit().putInt("AUTO_SHOW_COUNT", 1).commit();
        MainActivity main = splashThenMain().get();
        assertEquals(1, StandInAds.shown.size());
        assertEquals(ENTER_AD, StandInAds.shown.get(0));
        Intent paywall = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals(3, paywall.getIntExtra("FROM", 0));

        // Next main screen: the enter ad was used up, so none shows and start-up still goes on (count 3: no paywall).
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        assertEquals(1, StandInAds.shown.size());
        assertEquals(3, prefs.getInt("AUTO_SHOW_COUNT", 0));
        Intent next = shadowOf(again).getNextStartedActivity();
        assertTrue(next == null || !SubscriptionActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void leavingMainForChatShowsLayerInterstitialWhenOneIsReady() {
        ActivityController<MainActivity> mainCtl = splashThenMain();
        MainActivity main = mainCtl.get();
        while (shadowOf(main).getNextStartedActivity() != null) { }
        StandInAds.shown.clear();

        for (int trip = 1; trip <= 2; trip++) {
            main.findViewById(R.id.v_bg_home_page_input).performClick();
            idle(500);
            Intent chat = shadowOf(main).getNextStartedActivity();
            assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
            mainCtl.pause();
            ActivityController<ChatActivity> chatCtl = Robolectric.buildActivity(ChatActivity.class, chat).setup();
            idle(500);
            // Trip 1: the enter ad used the layer unit, so none is ready (one loads); trip 2: it shows.
            assertEquals("trip " + trip, trip - 1, StandInAds.shown.size());
            // Back from the chat to the main screen shows nothing.
            chatCtl.pause();
            mainCtl.resume();
            chatCtl.stop().destroy();
            idle(500);
            assertEquals("trip " + trip, trip - 1, StandInAds.shown.size());
        }
        assertEquals(ENTER_AD, StandInAds.shown.get(0));
    }

    @Test
    public void appOpenAdOnReturnAfterIntervalNeverOverSplash() {
        // Leaving and coming back during the splash shows nothing over it.
        ActivityController<SplashActivity> splashCtl = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(200);
        leaveAndReturn(splashCtl);
        assertTrue(StandInAds.shown.isEmpty());

        Intent next = null;
        for (int i = 0; next == null && i < 60; i++) {
            idle(100);
            next = shadowOf(splashCtl.get()).getNextStartedActivity();
        }
        splashCtl.pause().stop().destroy();
        ActivityController<MainActivity> mainCtl = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle(500);
        StandInAds.shown.clear();

        // Back from the background on the main screen: the app-open ad.
        leaveAndReturn(mainCtl);
        assertEquals(1, StandInAds.shown.size());
        assertEquals(OPEN_AD, StandInAds.shown.get(0));
        // Again at once: within the interval, nothing.
        leaveAndReturn(mainCtl);
        assertEquals(1, StandInAds.shown.size());
        // After the interval (measured on the wall clock) the ad comes back; the used ad is reloaded on the
        // first refused try, so it shows on that return or the next.
        sleep(6100);
        for (int i = 0; i < 2 && StandInAds.shown.size() == 1; i++) {
            leaveAndReturn(mainCtl);
        }
        assertEquals(2, StandInAds.shown.size());
        assertEquals(OPEN_AD, StandInAds.shown.get(1));

        // A paid user gets no app-open ad.
        BillingManager.getInstance().premium = true;
        try {
            sleep(6100);
            leaveAndReturn(mainCtl);
            leaveAndReturn(mainCtl);
            assertEquals(2, StandInAds.shown.size());
        } finally {
            BillingManager.getInstance().premium = false;
        }
    }
}
