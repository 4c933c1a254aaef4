/*
 * Toggles the favorite state of the chat session held by ChatActivity.chatHelper. The listener
 * tests the value-2 bit of the session's showIn flags and logs an add or remove event. It then
 * launches the matching add or remove coroutine on the activity's lifecycle scope, on the main
 * dispatcher. The overlay view is removed on every click, including when there is no helper or
 * session.
 */
package app.chat.ui.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import app.coroutine.support.CoroutineUtils;
import app.session.ChatSession;
import kotlinx.coroutines.Dispatchers;
import app.analytics.Analytics;

public final class ChatFavoriteListener implements View.OnClickListener {

    public final ChatActivity activity;

    public ChatFavoriteListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChatSession current = activity.chatHelper;
        String debugInfo = "itemFavorite session: " + activity.chatHelper + " sessionEntity: "
                + (current != null ? current.getSession() : null);
        ChatSession session = activity.chatHelper;
        // With no helper or no session, nothing is toggled or logged, but the overlay is still
        // removed below.
        if (session != null && session.getSession() != null) {
            SessionEntity entity = activity.chatHelper.getSession();
            // bit 2 of the flags marks a favorite session
            if ((entity.getShowIn() & 2) != 0) {
                Analytics.logEvent("chat_remove_favorite");
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                // The lifecycle scope ties the coroutine to the activity, so it is cancelled if
                // the activity is destroyed before it finishes.
                CoroutineUtils.launch(lifecycleScope, Dispatchers.getMain(), null,
                        (scope, continuation) -> new RemoveFavoriteCoroutine(activity).run(continuation), 2, null);
            } else {
                Analytics.logEvent("chat_add_favorite");
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
                CoroutineUtils.launch(lifecycleScope, Dispatchers.getMain(), null,
                        (scope, continuation) -> new AddFavoriteCoroutine(activity).run(continuation), 2, null);
            }
        }
        // This runs after the launch call returns, so the overlay goes away without waiting for
        // the coroutine to finish.
        activity.removeOverlayView();
    }
}
