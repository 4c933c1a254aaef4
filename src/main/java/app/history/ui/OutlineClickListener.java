/*
 * Logs an "outline" tools_click event, then opens the tool chat bound to the tapped card.
 */
package app.history.ui;

import android.view.View;

import app.analytics.Analytics;
import app.util.BindingHelper;
import com.talsania.chatgpt.ai.chatbot.free.bean.ToolChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.ToolsFragment;

public final class OutlineClickListener implements View.OnClickListener {
    public OutlineClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    public final ToolsFragment fragment;

    @Override
    public final void onClick(View v) {
        Analytics.logEvent("tools_click", "outline");
        // The tapped view's item from fragment.toolBridges is cast to ToolChatBridge and passed to
        // openToolChat.
        fragment.openToolChat((ToolChatBridge) BindingHelper.itemForView(v, fragment.toolBridges));
    }
}
