/*
 * Click handler that closes the chat screen's overlay by calling the activity's removeOverlayView.
 * The more menu attaches it to its overlay root.
 */
package app.chat.ui.listeners;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ChatShowMenuClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatShowMenuClickListener(ChatActivity outer) {
        this.activity = outer;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.removeOverlayView();
    }
}
