/*
 * Sends the tool chat input for generation. It goes ahead only when the button is enabled, the
 * input is not blank and no answer is pending. If the activity has a bridge, it logs a generate or
 * regenerate event tagged with the tool name for the bridge's classification. It then clears
 * currentChat, stores the input in pendingContent and calls sendChat.
 */
package app.chat.ui.listeners;

import android.text.Editable;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.bean.ToolChatBridge;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityToolChatBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ToolChatActivity;

import java.util.Objects;

import kotlin.text.StringsKt;
import app.analytics.Analytics;

public final class ToolChatGenerateListener implements View.OnClickListener {

    public final ToolChatActivity activity;

    public ToolChatGenerateListener(ToolChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (!view.isEnabled()) {
            return;
        }
        Editable text = ((ActivityToolChatBinding) activity.getBinding()).editTextInput.getText();
        String input = text != null ? text.toString() : "";
        // Blank means empty or only whitespace; answerPending stops a new send while the activity
        // reports an answer pending.
        if (StringsKt.isBlank(input) || activity.answerPending) {
            return;
        }
        // With no bridge the analytics step is skipped, but the input is still sent below.
        ToolChatBridge bridge = activity.getChattingBridge();
        if (bridge != null) {
            // the same input as last time counts as a regeneration
            boolean regenerate = Objects.equals(input, activity.pendingContent);
            String toolName = null;
            // Classifications 0 to 7 map to tool names, so for example 2 gives "summary"; any
            // other value leaves toolName null and nothing is logged.
            switch (bridge.getClassification()) {
                case 0:
                    toolName = "essay";
                    break;
                case 1:
                    toolName = "email";
                    break;
                case 2:
                    toolName = "summary";
                    break;
                case 3:
                    toolName = "outline";
                    break;
                case 4:
                    toolName = "storyteller";
                    break;
                case 5:
                    toolName = "poet";
                    break;
                case 6:
                    toolName = "song";
                    break;
                case 7:
                    toolName = "text_emoji";
                    break;
                default:
                    break;
            }
            if (toolName != null) {
                Analytics.logEvent(regenerate ? "tools_click_regenerate" : "tools_click_generate", toolName);
            }
        }
        // pendingContent is set only after the comparison above, so a repeat of this exact input is
        // logged as a regeneration.
        activity.currentChat = null;
        activity.pendingContent = input;
        activity.sendChat(input, true, null, 3);
    }
}
