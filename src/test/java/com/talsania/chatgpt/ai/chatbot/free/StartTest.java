/*
 * Checks the launch path with Robolectric, with the shared local chat server started in the static
 * block first. fromSplash builds the splash and polls what it starts in 100 ms looper steps.
 * startMain feeds that intent into MainActivity, then drains anything the main screen starts on
 * its own, so each test begins on a settled screen. The tests cover the start counter and
 * invitation flag in shared preferences, the immediate jump for a paid user, tabs kept in step
 * with the pager, and the double back press that exits.
 */
package com.talsania.chatgpt.ai.chatbot.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SplashActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.HomeBottomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import base.billing.core.BillingManager;

/** Issue 4: the app starts under ChatAIApp, the splash leads to the main screen, the tabs switch, back exits. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static {
        TestBackend.get();
    }

    private static void idle(long ms) {
        // idleFor advances the paused main looper's clock and runs tasks due within that span; it
        // does not wait in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Launches the launcher activity and returns the screen it goes on to (null if none within the wait). */
    private static Intent fromSplash(long waitMs) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // The count of time waited is simulated time only. With waitMs 6000 the loop can run 61
        // times (0 through 6000 inclusive), covering 6.1 s of looper time.
        for (long waited = 0; next == null && waited <= waitMs; waited += 100) {
            idle(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    private static MainActivity startMain() {
        Intent next = fromSplash(6000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(500);
        // Each call pops one queued intent, so the empty loop empties the queue and later
        // getNextStartedActivity calls see only intents the test itself causes.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        return main;
    }

    @Test
    public void coldStartSplashToMainCountsStartsAndSetsInvitationOnSecond() {
        ChatAIApp app = (ChatAIApp) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // The application has been created once before this test body, so the counter in the
        // package-named preferences reads 1 and the flag is still unset.
        assertEquals(1, prefs.getInt("COLD_STARTUP_COUNT", 0));
        assertFalse(prefs.getBoolean("SHOW_INVITATION_NOTIFICATION", false));

        // A free user: the splash waits for the ad loads (at most the 5 s layer timeout), then the main screen.
        Intent next = fromSplash(6000);
        assertNotNull("the splash did not go on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The second cold start raises the counter and sets the invitation flag; the third leaves it.
        app.onCreate();
        assertEquals(2, prefs.getInt("COLD_STARTUP_COUNT", 0));
        assertTrue(prefs.getBoolean("SHOW_INVITATION_NOTIFICATION", false));
        // Clearing the flag first means the false read after the third start shows onCreate left
        // it alone, not a value carried over from the second start.
        prefs.edit().putBoolean("SHOW_INVITATION_NOTIFICATION", false).commit();
        app.onCreate();
        assertEquals(3, prefs.getInt("COLD_STARTUP_COUNT", 0));
        assertFalse(prefs.getBoolean("SHOW_INVITATION_NOTIFICATION", false));
    }

    @Test
    public void paidUserLeavesSplashAtOnce() {
        // premium is a field on a shared singleton, so the finally block must reset it or later
        // tests in the same process would run as paid.
        BillingManager.getInstance().premium = true;
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // No looper idling happens between setup and this read, so the intent must be started
            // during setup itself.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            BillingManager.getInstance().premium = false;
        }
    }

    @Test
    public void tabsAndPagerMoveTogether() {
        MainActivity main = startMain();
        HomeBottomTabLayout tabs = main.findViewById(R.id.tab_nav);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The tab layout's first child holds one view per tab, and four are expected.
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        assertEquals(4, tabViews.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        // The order 1, 2, 3, 0 visits every tab and ends back on the first, so both moving away
        // from index 0 and returning to it are checked.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabViews.getChildAt(i).performClick();
            idle(100);
            assertEquals(i, pager.getCurrentItem());
            assertEquals(i, tabs.getCurrentTab());
        }
        // Swiping the pager moves the selected tab.
        pager.setCurrentItem(2, true);
        // setCurrentItem with smooth scrolling animates; 500 ms of looper time lets the scroll
        // finish and the page-change callback move the tab.
        idle(500);
        assertEquals(2, tabs.getCurrentTab());
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        MainActivity main = startMain();
        // The first press shows only the exit tip toast and keeps the activity open.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After 3 s the first press is forgotten: another single press only warns again.
        idle(3100);
        // Resetting the toasts makes the next assertion see the toast from this press, not the
        // earlier one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // One second after the second press is inside the 3 s window, so the third press finishes
        // the activity.
        idle(1000);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
