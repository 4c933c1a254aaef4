/*
 * Exercises the subscription paywall against the shared local chat server with billing left
 * unpaid. setUp empties the cached product details map on the application class, so every test
 * starts with no details and the paywall takes its no-details path. The helpers open
 * SubscriptionActivity through its own createIntent, read each plan option's price and selected
 * flag, and write a price under a plan's SKU key in preferences. They also run the looper until a
 * dialog of a given type is showing. The tests check where the paywall opens from and with which
 * FROM value, plan choice, continue, restore, closing, the automatic paywall schedule and the
 * paid-user screen.
 */
package com.talsania.chatgpt.ai.chatbot.free;

import static com.talsania.chatgpt.ai.chatbot.free.TestBackend.settle;
import static com.talsania.chatgpt.ai.chatbot.free.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talsania.chatgpt.ai.chatbot.free.bean.ChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.PremiumOptionView;


import app.coroutine.support.CoroutineUtils;
import app.ui.dialog.LimitationDialog;
import app.ui.dialog.SubscriptionDialog;
import base.billing.core.BillingManager;
import stubs.server.ChatServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The paywall and billing (the unpaid stand-in). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * Kept so tests can look through the request bodies the server has received.
     */
    private static final ChatServer server;

    static {
        server = TestBackend.get();
    }

    private ChatAIApp app;

    @Before
    public void setUp() {
        app = (ChatAIApp) RuntimeEnvironment.getApplication();
        // mAugmentedSkuDetailsMap is static and outlives a single test, so clearing it keeps
        // details from one test out of the next.
        ChatAIApp.billingStuff.mAugmentedSkuDetailsMap.clear();
    }

    // ---- helpers ----

    private static void idle() {
        // Runs only what is already due on the main looper, without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T waitForDialog(Class<T> type) {
        // Both checks are needed: the latest dialog may be the right type but not yet shown, or
        // shown but of another type.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return (T) ShadowDialog.getLatestDialog();
    }

    private static void assertPaywall(Intent intent, int from) {
        assertEquals(SubscriptionActivity.class.getName(), intent.getComponent().getClassName());
        // -1 is returned when FROM is absent, so a missing extra fails the comparison instead of
        // passing by accident.
        assertEquals(from, intent.getIntExtra("FROM", -1));
    }

    private static String price(Activity paywall, int option) {
        return ((TextView) paywall.findViewById(option).findViewById(R.id.tv_price)).getText().toString();
    }

    private static boolean selected(Activity paywall, int option) {
        return ((PremiumOptionView) paywall.findViewById(option)).selected;
    }

    private SubscriptionActivity openPaywall(int from) {
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class,
                SubscriptionActivity.createIntent(app, from)).setup().get();
        idle();
        return paywall;
    }

    private void storePrice(int plan, String price) {
        // Prices are stored under the SKU id at the plan's position in sSubSkuList. As the tests
        // below show, position 0 feeds premium_1 and position 1 feeds premium_2.
        CoroutineUtils.editPrefs(app).putString(ChatAIApp.billingStuff.sSubSkuList.get(plan), price).commit();
    }

    // ---- jobs ----

    /** Job 1: the paywall opens from the chat tab's VIP, the settings card, the tools upgrade and the limitation dialog. */
    @Test
    public void paywallOpensFromEachPlace_withStoredOrDefaultPrices() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets about three seconds of startup work run, so whatever MainActivity starts by itself
        // is already queued before the clear below.
        settle();
        // Removes intents MainActivity raised on its own, so the next reads return only what the
        // clicks start.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.iv_vip).performClick();
        // Each entry point passes its own FROM code: the chat tab's VIP is 3, the settings card 1,
        // and the upgrade button in either dialog 2.
        assertPaywall(shadowOf(main).getNextStartedActivity(), 3);
        main.findViewById(R.id.iv_card).performClick();
        assertPaywall(shadowOf(main).getNextStartedActivity(), 1);
        main.findViewById(R.id.ll_free_count).performClick();
        waitForDialog(SubscriptionDialog.class).findViewById(R.id.cl_upgrade).performClick();
        assertPaywall(shadowOf(main).getNextStartedActivity(), 2);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.newIntent(app, new ChatBridge(null, "", null, false))).setup().get();
        ((EditText) chat.findViewById(R.id.edit_text_input)).setText(new String(new char[400]).replace('\0', 'a'));
        waitForDialog(LimitationDialog.class).findViewById(R.id.cl_upgrade).performClick();
        assertPaywall(shadowOf(chat).getNextStartedActivity(), 2);

        SubscriptionActivity paywall = openPaywall(3);
        // With nothing stored in preferences, the options show these default prices and the
        // default discount.
        assertEquals("$1.99", price(paywall, R.id.premium_1));
        assertEquals("$4.99", price(paywall, R.id.premium_2));
        assertEquals("$49.99", price(paywall, R.id.premium_3));
        assertEquals("30%", ((TextView) paywall.findViewById(R.id.tv_discount)).getText().toString());

        // Stored values only show on a paywall opened afterwards, so a second paywall is built to
        // read them.
        storePrice(1, "$5.49");
        CoroutineUtils.editPrefs(app).putString("DISCOUNT_PERCENT", "45%").commit();
        paywall = openPaywall(3);
        assertEquals("$5.49", price(paywall, R.id.premium_2));
        assertEquals("45%", ((TextView) paywall.findViewById(R.id.tv_discount)).getText().toString());
    }

    /** Job 2: picking a plan marks exactly that one (the layout marks the yearly plan at start). */
    @Test
    public void pickAPlan_exactlyOneMarked() {
        SubscriptionActivity paywall = openPaywall(2);
        assertFalse(selected(paywall, R.id.premium_1));
        assertFalse(selected(paywall, R.id.premium_2));
        assertTrue(selected(paywall, R.id.premium_3));
        // Clicking one option clears the other two, so after each click exactly one reads as
        // selected.
        paywall.findViewById(R.id.premium_1).performClick();
        assertTrue(selected(paywall, R.id.premium_1));
        assertFalse(selected(paywall, R.id.premium_2));
        assertFalse(selected(paywall, R.id.premium_3));
        paywall.findViewById(R.id.premium_2).performClick();
        assertFalse(selected(paywall, R.id.premium_1));
        assertTrue(selected(paywall, R.id.premium_2));
        assertFalse(selected(paywall, R.id.premium_3));
    }

    /**
     * Job 3: continue with no product details asks for them and refreshes the prices; the user stays free.
     * (The stand-in offers no way to supply product details, so the purchase-flow branch is not driven here.)
     */
    @Test
    public void continueWithoutDetails_asksAgainAndRefreshesPrices_userStaysFree() {
        SubscriptionActivity paywall = openPaywall(2);
        assertEquals("$1.99", price(paywall, R.id.premium_1));
        storePrice(0, "$2.99");
        // With no product details loaded, continue asks for them again and reloads the prices, so
        // the price written just before should appear, while the user stays free and the paywall
        // stays open.
        paywall.findViewById(R.id.ll_continue).performClick();
        // The refresh is not immediate, so the looper is run until the new price is on screen;
        // waitFor fails after 30 s otherwise.
        waitFor(() -> "$2.99".equals(price(paywall, R.id.premium_1)));
        assertFalse(ChatAIApp.isPremium());
        assertFalse(paywall.isFinishing());
    }

    /** Job 4: restore asks the store again; still unpaid. */
    @Test
    public void restore_staysUnpaid() {
        SubscriptionActivity paywall = openPaywall(2);
        paywall.findViewById(R.id.tv_restore).performClick();
        // Lets the restore request's main-thread work run before the unpaid state is checked.
        idle();
        assertFalse(ChatAIApp.isPremium());
        assertFalse(paywall.isFinishing());
    }

    /** Job 5: close by button and by back; from the automatic paywall the result goes back to the main screen. */
    @Test
    public void close_byButtonAndBack_autoPaywallReturnsItsResult() {
        SubscriptionActivity byButton = openPaywall(2);
        byButton.findViewById(R.id.iv_close).performClick();
        assertTrue(byButton.isFinishing());
        SubscriptionActivity byBack = openPaywall(1);
        byBack.onBackPressed();
        assertTrue(byBack.isFinishing());

        // The second start opens the automatic paywall for a result.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // getNextStartedActivityForResult pairs the intent with its request code; only the intent
        // is needed here.
        Intent auto = shadowOf(main).getNextStartedActivityForResult().intent;
        assertPaywall(auto, 3);
        SubscriptionActivity paywall = Robolectric.buildActivity(SubscriptionActivity.class, auto).setup().get();
        paywall.findViewById(R.id.iv_close).performClick();
        assertTrue(paywall.isFinishing());
        // Closing the automatic paywall still returns RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).getResultCode());

        // Marks a reward as pending, then delivers the paywall's result to the main screen; the
        // test expects the flag to be cleared, and waitFor fails after 30 s if it never is.
        main.setRewardPending(true);
        shadowOf(main).receiveResult(auto, shadowOf(paywall).getResultCode(), null);
        waitFor(() -> !main.getRewardPending());
    }

    /** Job 6: the automatic paywall on the 2nd, 4th and 6th start only. */
    @Test
    public void autoPaywall_onSecondFourthAndSixthStart() {
        // Seven starts are run so the start after the sixth is also checked to stay without a
        // paywall.
        for (int start = 1; start <= 7; start++) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            idle();
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            boolean paywall = next != null && SubscriptionActivity.class.getName().equals(next.getComponent().getClassName());
            // The message carries the start number, so a failure names the start that went wrong;
            // for example, start 3 must show no paywall.
            assertEquals("start " + start, start == 2 || start == 4 || start == 6, paywall);
            // Destroying each controller ends that activity, so every loop pass counts as one
            // separate start.
            controller.pause().stop().destroy();
        }
    }

    /** Job 7: a paid user (set by test code): no banner, no free-use rows, no limits. */
    @Test
    public void paidUser_noAdsNoLimitsNoFreeUseRows() {
        // premium is a field on a shared singleton and is reset in the finally block so later
        // tests run unpaid.
        BillingManager.getInstance().premium = true;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
            assertEquals(View.GONE, main.findViewById(R.id.ad_provider).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.ll_free_count).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.gp_reward).getVisibility());
            // No activity is started, so no automatic paywall opens for a paid user.
            assertNull(shadowOf(main).getNextStartedActivity());

            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                    ChatActivity.newIntent(app, new ChatBridge(null, "Paid question about tides", null, false))).setup().get();
            assertEquals(View.GONE, chat.findViewById(R.id.ll_free_count).getVisibility());
            chat.findViewById(R.id.iv_chatting_send).performClick();
            // A request body containing the question shows the send reached the server; the next
            // line then checks that no subscription dialog was raised along the way.
            waitFor(() -> server.requests.stream().anyMatch(b -> b.contains("Paid question about tides")));
            assertFalse(ShadowDialog.getLatestDialog() instanceof SubscriptionDialog);
        } finally {
            BillingManager.getInstance().premium = false;
        }
    }
}
