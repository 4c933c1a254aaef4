/*
 * Tests the tool chat screen opened for the essay card, against the shared local chat server,
 * whose failWithStatus and answerCode fields are reset after each test. Free uses are added and
 * read through ApiFacade inside runBlocking. They live in a database that keeps its state between
 * tests, so tests compare the shown count with the value read at that moment. openEssay builds the
 * tool intent and settles the looper. generate clicks the button and waits for a fresh progress
 * dialog to show and close. The tests then check titles, buttons, counters, dialogs, the clipboard
 * and the bodies the server received.
 */
package com.talsania.chatgpt.ai.chatbot.free;

import static com.talsania.chatgpt.ai.chatbot.free.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talsania.chatgpt.ai.chatbot.free.bean.ToolChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityToolChatBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ToolChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.support.ApiFacade;
import android.content.ClipboardManager;
import android.content.Context;

import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.LimitationDialog;
import app.ui.dialog.ProgressDialog;
import app.ui.dialog.SubscriptionDialog;
import app.ui.dialog.PromptFailedDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.ChatServer;

/** The tool screen, opened as the Tools tab's cards open it (issue 8). */
@RunWith(RobolectricTestRunner.class)
public class ToolScreenTest {
    static final ChatServer SERVER;

    static {
        SERVER = TestBackend.get();
    }

    @After
    public void reset() {
        // Failure tests set a status of 500; restoring 0 and an answer code of 200 keeps one
        // test's server setting from leaking into the next.
        SERVER.failWithStatus = 0;
        SERVER.answerCode = 200;
    }

    /** Earns free uses as the app's rewards do (a new user has none). */
    private static void earn(int uses) throws InterruptedException {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // loadRecord is a Kotlin suspend function; runBlocking supplies its continuation and
        // blocks until it completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ApiFacade.INSTANCE.loadRecord(ctx, uses, cont));
    }

    /** The free uses the app holds now (the database outlives a test). */
    private static int uses() throws InterruptedException {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // The suspend result comes back as Object through runBlocking, hence the cast to Integer.
        return (Integer) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ApiFacade.INSTANCE.getCount(ctx, cont));
    }

    /** The Intent ToolsFragment.openToolChat builds for the essay card. */
    private static ToolChatActivity openEssay() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // Index 0 with the first writing title, description and hint, plus the essay prompt
        // resource.
        ToolChatBridge bridge = new ToolChatBridge(0, ctx.getString(R.string.writing_title_1),
                ctx.getString(R.string.writing_desc_1), ctx.getString(R.string.prompt_hint_1),
                R.string.writing_prompt_essay);
        Bundle bundle = new Bundle();
        // The bridge goes in a Bundle under chatting_bridge, and that bundle goes in the intent
        // under the data extra.
        bundle.putParcelable("chatting_bridge", bridge);
        Intent intent = new Intent(ctx, ToolChatActivity.class).putExtra("data", bundle);
        ToolChatActivity activity = Robolectric.buildActivity(ToolChatActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityToolChatBinding binding(ToolChatActivity a) {
        return a.getBinding();
    }

    @Test
    public void openShowsToolAndDisablesButtonsUntilText() throws Exception {
        earn(5);
        ToolChatActivity a = openEssay();
        ActivityToolChatBinding b = binding(a);
        assertEquals(a.getString(R.string.writing_title_1), b.tvTitle.getText().toString());
        assertEquals(a.getString(R.string.writing_desc_1), b.tvToolTitle.getText().toString());
        assertEquals(a.getString(R.string.prompt_hint_1), b.editTextInput.getHint().toString());
        // With empty input, both generate and clear-all start disabled.
        assertFalse(b.tvGenerate.isEnabled());
        assertFalse(b.tvClearAll.isEnabled());
        String shown = String.valueOf(uses());
        // The count loads asynchronously, so the test waits until the chip shows the current
        // database value.
        waitFor(() -> shown.equals(b.tvCount.getText().toString()));

        b.editTextInput.setText("A trip to the sea");
        assertTrue(b.tvGenerate.isEnabled());
        assertTrue(b.tvClearAll.isEnabled());
        // "A trip to the sea" is 17 characters, shown against the 400-character maximum.
        assertEquals("17/400", b.tvInputCounter.getText().toString());
        // Typing alone does not consume a use.
        assertEquals(shown, b.tvCount.getText().toString());
    }

    @Test
    public void generateShowsProgressThenResultAndConsumesAUse() throws Exception {
        earn(5);
        ToolChatActivity a = openEssay();
        ActivityToolChatBinding b = binding(a);
        int uses = uses();
        waitFor(() -> String.valueOf(uses).equals(b.tvCount.getText().toString()));
        b.editTextInput.setText("A trip to the sea");
        // Records the request count first, so index before later picks out the request this
        // generate sends.
        int before = SERVER.requests.size();
        b.tvGenerate.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The result counts as shown only once its group is visible and the typewriter has printed
        // some text.
        waitFor(() -> b.gpResult.getVisibility() == View.VISIBLE && b.typeWriter.getText().length() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(SERVER.requests.get(before).contains("A trip to the sea"));
        assertEquals(a.getString(R.string.regenerate), b.tvGenerate.getText().toString());
        // One successful generate lowers the count by one, for example 5 to 4 when no other uses
        // were spent.
        waitFor(() -> String.valueOf(uses - 1).equals(b.tvCount.getText().toString()));
        b.editTextInput.setText("A trip to the hills");
        // Editing the input after a result turns the button back from Regenerate to Generate.
        assertEquals(a.getString(R.string.generate), b.tvGenerate.getText().toString());
    }

    /** Runs one generate and waits for its outcome: the result or a dialog other than the progress one. */
    private static void generate(ActivityToolChatBinding b) {
        Dialog before = ShadowDialog.getLatestDialog();
        b.tvGenerate.performClick();
        // Requiring a dialog other than the previous latest avoids matching a progress dialog left
        // over from an earlier generate.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // Runs what the dismissal posted, so the dialog that follows, or the result, is in place
        // before the caller checks it.
        idle();
    }

    @Test
    public void failureShowsPromptFailedDialogWithRetryAndClose() throws Exception {
        earn(5);
        ToolChatActivity a = openEssay();
        ActivityToolChatBinding b = binding(a);
        // A 500 status makes the request fail, so the failure dialog shows and the result group
        // stays INVISIBLE.
        SERVER.failWithStatus = 500;
        b.editTextInput.setText("A trip to the sea");
        generate(b);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed instanceof PromptFailedDialog);
        assertTrue(failed.isShowing());
        assertEquals(View.INVISIBLE, b.gpResult.getVisibility());

        SERVER.failWithStatus = 0;
        int before = SERVER.requests.size();
        failed.findViewById(R.id.tv_retry).performClick();
        // Retry dismisses the failure dialog at once, before the new request finishes.
        assertFalse(failed.isShowing());
        waitFor(() -> b.gpResult.getVisibility() == View.VISIBLE);
        assertTrue(SERVER.requests.size() > before);
        String sent = SERVER.requests.get(before);
        // The retry sends the same body as the failed request just before it, at index before - 1.
        assertEquals(sent, SERVER.requests.get(before - 1));
        // Splitting on the essay instruction gives n + 1 pieces for n occurrences, so a count of 1
        // means the retry did not add the prompt a second time.
        assertEquals(1, sent.split("Write an essay on the following topic").length - 1);
        assertTrue(b.typeWriter.getText().toString().contains("A trip to the sea"));

        SERVER.failWithStatus = 500;
        b.editTextInput.setText("Another trip");
        generate(b);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof PromptFailedDialog);
        // The close icon dismisses the failure dialog without retrying.
        again.findViewById(R.id.iv_close).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void clearCopyAndBack() throws Exception {
        earn(5);
        ToolChatActivity a = openEssay();
        ActivityToolChatBinding b = binding(a);
        b.editTextInput.setText("A trip to the sea");
        generate(b);
        String result = b.typeWriter.getText().toString();
        assertFalse(result.isEmpty());

        b.ivCopy.performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the whole result text on the clipboard as the clip's first item and shows the
        // copied toast.
        assertEquals(result, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());

        // Clear all empties the input, disables generate and resets the counter to 0/400.
        b.tvClearAll.performClick();
        assertEquals("", b.editTextInput.getText().toString());
        assertFalse(b.tvGenerate.isEnabled());
        assertEquals("0/400", b.tvInputCounter.getText().toString());

        b.ivChattingBack.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void limitDialogsAtInputAndOutputMaximum() throws Exception {
        earn(5);
        ToolChatActivity a = openEssay();
        ActivityToolChatBinding b = binding(a);
        // 399 characters stay below the limit; adding two more gives 401, which the field cuts to
        // 400 and which raises LimitationDialog.
        String longText = new String(new char[399]).replace('\0', '!');
        b.editTextInput.setText(longText);
        assertFalse(ShadowDialog.getLatestDialog() instanceof LimitationDialog);
        b.editTextInput.setText(longText + "!!");
        assertEquals(400, b.editTextInput.getText().length());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LimitationDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // A second generate carries the first exchange as history, so its total reaches 1600 tokens.
        b.editTextInput.setText(longText);
        generate(b);
        // The first generate must not show the subscription dialog, so the token limit is reached
        // only on the second.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SubscriptionDialog);
        generate(b);
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit instanceof SubscriptionDialog);
        assertTrue(limit.isShowing());
    }

    @Test
    public void freeUseChipOpensAddTimesDialog() {
        // No uses are earned here; the free-use chip still opens SubscriptionDialog.
        ToolChatActivity a = openEssay();
        binding(a).llFreeCount.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SubscriptionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
