/*
 * Click handler for the chat rename action. It logs the click and, when chatHelper holds a
 * session, starts a coroutine on the activity's lifecycle scope and the main dispatcher to show
 * the rename dialog.
 */
package app.chat.ui.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import app.coroutine.support.CoroutineUtils;
import app.session.ChatSession;
import kotlinx.coroutines.Dispatchers;
import app.analytics.Analytics;

public final class RenameChatListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public RenameChatListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View it) {
        ChatActivity chatActivity = this.chatActivity;
        Analytics.logEvent("chat_rename");
        ChatSession chatHelper = chatActivity.chatHelper;
        if (chatHelper != null && chatHelper.getSession() != null) {
            // Using the lifecycle scope cancels the dialog coroutine if the activity is destroyed
            // before it completes.
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(chatActivity);
            CoroutineUtils.launch(lifecycleScope, Dispatchers.getMain(), null, (scope, continuation) -> RenameDialogCoroutineKt.showRenameDialog(chatActivity, continuation), 2, null);
        }
        // The overlay is removed whether or not a session exists, so the menu closes even when
        // renaming is skipped.
        chatActivity.removeOverlayView();
    }
}
