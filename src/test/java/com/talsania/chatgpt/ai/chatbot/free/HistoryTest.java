/*
 * Tests, under Robolectric, the history lists in the History tab and in the chat screen's drawer.
 * setUp empties every table, and seed() stores a session with a question and an answer message;
 * its showIn decides the lists, with 1 giving All only, 2 Favorites only and 3 both, as the
 * assertions bear out. Robolectric neither lays out nor draws, so list() measures and lays out the
 * RecyclerView by hand to get view holders, and frames() steps the drawer's scroll. Tests click
 * rows, the more popup and confirm dialogs, then check titles and the rows through the DAOs.
 */
package com.talsania.chatgpt.ai.chatbot.free;

import static com.talsania.chatgpt.ai.chatbot.free.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talsania.chatgpt.ai.chatbot.free.bean.ChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData;
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AbsHistoryFragment;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.HistoryContainerFragment;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.TabHistoryFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.db.MessageEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: the history lists in the History tab and the chat drawer, and their row actions. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    static {
        // TestBackend.get() is called only for what it sets up; its return value is not kept.
        TestBackend.get();
    }

    private ChatAIApp app;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        app = (ChatAIApp) RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app);
        // Room refuses clearAllTables on the main thread, so it runs on a worker thread that the
        // test joins.
        Thread clear = new Thread(db::clearAllTables);
        clear.start();
        clear.join();
    }

    // ---- helpers ----

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A stored chat: one question and its answer, shown in the lists {@code showIn} says. */
    private SessionEntity seed(String title, int showIn, long modified) {
        SessionEntity session = new SessionEntity(0);
        session.setQuestion(title);
        session.setShowIn(showIn);
        session.setLastModified(modified);
        // The id insertSession returns is set on the entity so the messages, and later lookups by
        // id, refer to this row.
        session.setId(db.sessionDao().insertSession(session));
        MessageEntity q = new MessageEntity(session.getId(), 1);
        q.content = "Question " + title;
        // The question's generated id becomes the answer's promptId, linking the pair.
        q.id = db.messageDao().insertMessage(q);
        MessageEntity a = new MessageEntity(session.getId(), 2);
        a.content = "Answer " + title;
        a.promptId = q.id;
        db.messageDao().insertMessage(a);
        return session;
    }

    private static TabHistoryFragment startHistoryTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of looper time lets MainActivity's start-up work run.
        idle(1000);
        // Drains every activity start queued during start-up, so later getNextStartedActivity
        // calls return only what a test's click started.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // Page 2 of the main pager is the History tab.
        main.getBinding().viewPager.setCurrentItem(2);
        idle(200);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabHistoryFragment) return (TabHistoryFragment) f;
        }
        throw new AssertionError("no history tab");
    }

    private static RecyclerView list(AbsHistoryFragment page) {
        RecyclerView rv = page.requireView().findViewById(R.id.rv_history);
        // Forces a 1080x1920 layout; without it findViewHolderForAdapterPosition finds no holders
        // and the helpers see no rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The titles a list shows, top to bottom. */
    private static List<String> titles(AbsHistoryFragment page) {
        RecyclerView rv = list(page);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // Stops at the first row with no holder, so it returns only rows inside the laid-out
            // area; the few seeded rows all fit.
            if (h == null) return out;
            out.add(((TextView) h.itemView.findViewById(R.id.tv_prompt)).getText().toString());
        }
        return out;
    }

    private static View rowView(AbsHistoryFragment page, int position, int id) {
        View row = list(page).findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the row's own view, otherwise the child with that id.
        return id == 0 ? row : row.findViewById(id);
    }

    /** Opens a row's "more" popup and returns its content. */
    private View more(AbsHistoryFragment page, int position) {
        rowView(page, position, R.id.v_touch_more).performClick();
        idle(100);
        // The latest PopupWindow shown in the application, here the row's more menu.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static Dialog confirm(int messageRes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Checks the dialog's message text before pressing the positive button, then idles so the
        // action runs.
        assertEquals(dialog.getContext().getString(messageRes),
                ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.tv_positive).performClick();
        idle(100);
        return dialog;
    }

    private static ChatBridge bridgeOf(Intent intent) {
        Bundle data = intent.getBundleExtra("data");
        return data.getParcelable("chatting_bridge");
    }

    private static boolean chatShows(ChatActivity chat, String text) {
        // Looks through ChatActivity's list of shown items; items with no message entity are
        // skipped.
        for (ChattingData d : chat.chattingDataList) {
            if (d.getMessageEntity() != null && text.equals(d.getMessageEntity().content)) return true;
        }
        return false;
    }

    private ChatActivity launchChat(Intent intent) {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle(200);
        return chat;
    }

    /** Lets the drawer's slide run (Robolectric draws no frames, so the scroll is stepped here). */
    private static void frames(ChatActivity chat) {
        // Forty 16 ms steps, about 640 ms, with computeScroll after each so the drawer reaches its
        // end position.
        for (int i = 0; i < 40; i++) {
            idle(16);
            chat.getBinding().drawerLayout.computeScroll();
        }
    }

    private static HistoryContainerFragment openDrawer(ChatActivity chat) {
        chat.getBinding().ivChattingHistory.performClick();
        frames(chat);
        assertTrue(chat.getBinding().drawerLayout.isDrawerOpen(GravityCompat.END));
        // The drawer's history lists live in the fragment held by the history_container view.
        return (HistoryContainerFragment) chat.getSupportFragmentManager().findFragmentById(R.id.history_container);
    }

    private boolean stored(SessionEntity s) {
        return db.sessionDao().getSessionById(s.getId()) != null;
    }

    private boolean hasMessages(SessionEntity s) {
        return !db.messageDao().getMessagesBySessionId(s.getId()).isEmpty();
    }

    // ---- jobs ----

    /** Job 1: All and Favorites list the stored sessions; with none, "start chat" opens a new chat. */
    @Test
    public void listsShowStoredSessionsAndEmptyStateStartsChat() {
        // A pager may mark the tab visible before its view exists.
        new TabHistoryFragment().setUserVisibleHint(true);
        TabHistoryFragment tab = startHistoryTab();
        View root = tab.requireView();
        waitFor(() -> root.findViewById(R.id.gp_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.gp_content).getVisibility());
        root.findViewById(R.id.tv_start_chat).performClick();
        Intent chat = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The empty state's start chat opens ChatActivity with no session and an empty prompt.
        assertNull(bridgeOf(chat).getSessionEntity());
        assertEquals("", bridgeOf(chat).getPrompt());

        seed("Alpha", 1, 1000);
        seed("Beta", 3, 2000);
        TabHistoryFragment filled = startHistoryTab();
        // Rows run newest lastModified first, so Beta (2000) is above Alpha (1000); Favorites
        // shows only Beta, whose showIn is 3.
        waitFor(() -> titles(filled.fragments.get(0)).equals(Arrays.asList("Beta", "Alpha")));
        waitFor(() -> titles(filled.fragments.get(1)).equals(Arrays.asList("Beta")));
        assertEquals(View.GONE, filled.requireView().findViewById(R.id.gp_empty).getVisibility());
        assertEquals(View.VISIBLE, filled.requireView().findViewById(R.id.gp_content).getVisibility());
        assertEquals(View.VISIBLE, filled.requireView().findViewById(R.id.iv_clear).getVisibility());
    }

    /** Job 2: a row opens its session; in the drawer the chat switches, "new chat" starts one, back returns. */
    @Test
    public void rowOpensSessionAndDrawerSwitchesNewChatAndBack() {
        SessionEntity alpha = seed("Alpha", 1, 1000);
        seed("Beta", 1, 2000);
        TabHistoryFragment tab = startHistoryTab();
        AbsHistoryFragment all = tab.fragments.get(0);
        waitFor(() -> titles(all).size() == 2);
        // Position 1 is Alpha, the older of the two sessions.
        rowView(all, 1, 0).performClick();
        Intent open = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(alpha.getId(), bridgeOf(open).getSessionEntity().getId());

        ChatActivity chat = launchChat(open);
        waitFor(() -> chatShows(chat, "Answer Alpha"));
        HistoryContainerFragment drawer = openDrawer(chat);
        AbsHistoryFragment drawerAll = drawer.fragments.get(0);
        waitFor(() -> titles(drawerAll).equals(Arrays.asList("Beta", "Alpha")));
        // The drawer marks the row of the session now open, Alpha at position 1, as selected.
        assertTrue(rowView(drawerAll, 1, R.id.cl_root).isSelected());
        rowView(drawerAll, 0, 0).performClick();
        // Tapping Beta switches the same activity to Beta; Alpha's answer is no longer shown.
        waitFor(() -> chatShows(chat, "Answer Beta") && !chatShows(chat, "Answer Alpha"));
        frames(chat);
        assertFalse(chat.getBinding().drawerLayout.isDrawerOpen(GravityCompat.END));

        // "New chat" in the drawer empties the chat.
        openDrawer(chat);
        // Text typed first so the test can see new chat clears the input.
        chat.getBinding().editTextInput.setText("draft");
        drawerAll.requireView().findViewById(R.id.ll_create_chat).performClick();
        frames(chat);
        assertFalse(chatShows(chat, "Answer Beta"));
        assertEquals("", chat.getBinding().editTextInput.getText().toString());

        // A new chat opened from the History tab offers "back to previous", which returns to the last session.
        ChatActivity fresh = launchChat(ChatActivity.newIntent(app, new ChatBridge(null, "", null, true)));
        waitFor(() -> fresh.getBinding().gpBackToPrevious.getVisibility() == View.VISIBLE);
        fresh.findViewById(R.id.tv_back_to_previous).performClick();
        // Back returns to Beta, the session with the newest lastModified and the last one shown.
        waitFor(() -> chatShows(fresh, "Answer Beta"));
        assertEquals(View.GONE, fresh.getBinding().gpBackToPrevious.getVisibility());
    }

    /** Job 3: row "more": rename, add to and remove from favourites, delete. */
    @Test
    public void moreRenamesFavouritesAndDeletes() {
        SessionEntity alpha = seed("Alpha", 1, 1000);
        TabHistoryFragment tab = startHistoryTab();
        AbsHistoryFragment all = tab.fragments.get(0);
        AbsHistoryFragment fav = tab.fragments.get(1);
        waitFor(() -> titles(all).equals(Arrays.asList("Alpha")));

        more(all, 0).findViewById(R.id.ll_edit_name).performClick();
        idle(100);
        Dialog rename = ShadowDialog.getLatestDialog();
        TextView name = rename.findViewById(R.id.et_name);
        // The rename dialog opens filled with the current title.
        assertEquals("Alpha", name.getText().toString());
        name.setText("Trip plans");
        rename.findViewById(R.id.tv_positive).performClick();
        waitFor(() -> titles(all).equals(Arrays.asList("Trip plans")));
        // The new name is also stored as the session's question.
        waitFor(() -> "Trip plans".equals(db.sessionDao().getSessionById(alpha.getId()).getQuestion()));

        View popup = more(all, 0);
        assertEquals(app.getString(R.string.add_to_favorites),
                ((TextView) popup.findViewById(R.id.tv_favorite_state)).getText().toString());
        popup.findViewById(R.id.ll_favorite_state).performClick();
        waitFor(() -> app.getString(R.string.added_to_favorites).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> titles(fav).equals(Arrays.asList("Trip plans")));
        // Adding to favourites turns showIn 1 into 3, and the row appears in Favorites.
        assertEquals(3, db.sessionDao().getSessionById(alpha.getId()).getShowIn());

        popup = more(fav, 0);
        assertEquals(app.getString(R.string.remove_from_favorites),
                ((TextView) popup.findViewById(R.id.tv_favorite_state)).getText().toString());
        popup.findViewById(R.id.ll_favorite_state).performClick();
        waitFor(() -> app.getString(R.string.removed_from_favorites).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> titles(fav).isEmpty());
        // Removing the favourite turns 3 back into 1; the row stays in All.
        assertEquals(1, db.sessionDao().getSessionById(alpha.getId()).getShowIn());
        assertEquals(Arrays.asList("Trip plans"), titles(all));

        more(all, 0).findViewById(R.id.ll_delete).performClick();
        idle(100);
        confirm(R.string.delete_tips);
        waitFor(() -> titles(all).isEmpty());
        // Deleting removes the session row and all of its messages.
        assertFalse(stored(alpha));
        assertFalse(hasMessages(alpha));
    }

    /** A session leaves the database only when no list shows it any more. */
    @Test
    public void sessionIsDeletedOnlyWhenNoListShowsIt() {
        SessionEntity both = seed("Both", 3, 2000);
        SessionEntity favOnly = seed("FavOnly", 2, 1000);
        TabHistoryFragment tab = startHistoryTab();
        AbsHistoryFragment all = tab.fragments.get(0);
        AbsHistoryFragment fav = tab.fragments.get(1);
        // Favorites lists both sessions (showIn 3 and 2), newest first.
        waitFor(() -> titles(fav).equals(Arrays.asList("Both", "FavOnly")));

        // Deleting a favourite from All keeps it in Favorites.
        waitFor(() -> titles(all).equals(Arrays.asList("Both")));
        rowView(all, 0, R.id.v_touch_delete).performClick();
        idle(100);
        confirm(R.string.delete_tips);
        waitFor(() -> titles(all).isEmpty());
        // Deleting from All turns showIn 3 into 2; the session and its messages stay.
        assertEquals(2, db.sessionDao().getSessionById(both.getId()).getShowIn());
        assertTrue(hasMessages(both));

        // Removing the favourite of a session shown nowhere else deletes it with its messages.
        more(fav, 1).findViewById(R.id.ll_favorite_state).performClick();
        waitFor(() -> titles(fav).equals(Arrays.asList("Both")));
        assertFalse(stored(favOnly));
        assertFalse(hasMessages(favOnly));
        // Favorites has no delete icon.
        assertEquals(View.GONE, rowView(fav, 0, R.id.v_touch_delete).getVisibility());
    }

    /** Job 4: the row's delete icon, and clear all; the tab and both lists follow through the event bus. */
    @Test
    public void rowDeleteIconAndClearAll() {
        SessionEntity alpha = seed("Alpha", 1, 1000);
        SessionEntity beta = seed("Beta", 1, 2000);
        SessionEntity gamma = seed("Gamma", 1, 3000);
        TabHistoryFragment tab = startHistoryTab();
        AbsHistoryFragment all = tab.fragments.get(0);
        AbsHistoryFragment fav = tab.fragments.get(1);
        waitFor(() -> titles(all).equals(Arrays.asList("Gamma", "Beta", "Alpha")));

        // Cancel keeps the row; confirm deletes it.
        rowView(all, 0, R.id.v_touch_delete).performClick();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The negative button cancels; the session below is still stored.
        dialog.findViewById(R.id.tv_negative).performClick();
        idle(200);
        assertTrue(stored(gamma));
        rowView(all, 0, R.id.v_touch_delete).performClick();
        idle(100);
        confirm(R.string.delete_tips);
        waitFor(() -> titles(all).equals(Arrays.asList("Beta", "Alpha")));
        assertFalse(stored(gamma));
        assertFalse(hasMessages(gamma));

        tab.requireView().findViewById(R.id.iv_clear).performClick();
        idle(100);
        // Clear all asks with delete_all_tips before deleting.
        confirm(R.string.delete_all_tips);
        waitFor(() -> titles(all).isEmpty());
        assertNull(db.sessionDao().getLatestSession());
        // Every session and all of their messages are gone.
        assertFalse(hasMessages(alpha) || hasMessages(beta));
        waitFor(() -> tab.requireView().findViewById(R.id.gp_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.gp_content).getVisibility());
        // Favorites empties too, as all seeded sessions had showIn 1 and are now deleted.
        assertTrue(titles(fav).isEmpty());

        // The chat drawer's own "clear" does the same there.
        SessionEntity delta = seed("Delta", 1, 4000);
        // A chat with no session, opened only to reach its drawer.
        ChatActivity chat = launchChat(ChatActivity.newIntent(app, new ChatBridge(null, "", null, false)));
        AbsHistoryFragment drawerAll = openDrawer(chat).fragments.get(0);
        waitFor(() -> titles(drawerAll).equals(Arrays.asList("Delta")));
        // The drawer's own clear button, confirmed with the same delete_all_tips dialog.
        drawerAll.requireView().findViewById(R.id.tv_clear).performClick();
        idle(100);
        confirm(R.string.delete_all_tips);
        waitFor(() -> titles(drawerAll).isEmpty());
        assertFalse(stored(delta));
    }
}
