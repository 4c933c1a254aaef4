/*
 * Starts a new chat from the history tab: if the fragment has a context, it opens ChatActivity
 * with a new ChatBridge.
 */
package app.history.ui;

import android.content.Context;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.bean.ChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.TabHistoryFragment;

public final class StartChatClickListener implements View.OnClickListener {
    public StartChatClickListener(TabHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public final TabHistoryFragment fragment;

    @Override
    public final void onClick(View v) {
        Context context = fragment.getContext();
        if (context != null) {
            // The bridge is built from null, an empty string, null and true; ChatBridge defines
            // what each of these slots means.
            context.startActivity(ChatActivity.newIntent(context, new ChatBridge(null, "", null, true)));
        }
    }
}
