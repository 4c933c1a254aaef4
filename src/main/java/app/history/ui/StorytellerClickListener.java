/*
 * Logs a "storyteller" tools_click event, then opens the tool chat for the tapped card.
 */
package app.history.ui;

import android.view.View;

import app.analytics.Analytics;
import app.util.BindingHelper;
import com.talsania.chatgpt.ai.chatbot.free.bean.ToolChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.ToolsFragment;

public final class StorytellerClickListener implements View.OnClickListener {
    public StorytellerClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    public final ToolsFragment fragment;

    @Override
    public final void onClick(View v) {
        Analytics.logEvent("tools_click", "storyteller");
        // The item tied to the tapped view is taken from fragment.toolBridges and cast to
        // ToolChatBridge.
        fragment.openToolChat((ToolChatBridge) BindingHelper.itemForView(v, fragment.toolBridges));
    }
}
