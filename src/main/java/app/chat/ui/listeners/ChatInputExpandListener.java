/*
 * Switches the chat input to its expanded editor when tapped. It logs an event, shows the expanded
 * input frame, copies the main input's text into the expanded field, focuses that field and places
 * the cursor at the end.
 */
package app.chat.ui.listeners;

import android.text.Editable;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;
import app.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class ChatInputExpandListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatInputExpandListener(ChatActivity outer) {
        this.activity = outer;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Analytics.logEvent("input_click_full");
        ((ActivityChattingBinding) activity.getBinding()).flInputStateExpand.setVisibility(View.VISIBLE);
        Editable text = ((ActivityChattingBinding) activity.getBinding()).editTextInput.getText();
        // When the main field has no Editable, the activity's stored main input length is used
        // instead. Otherwise the copied text's length is used, e.g. text "hi" stores 2.
        activity.setExpandInputLength(text == null ? activity.getMainInputLength() : text.length());
        ((ActivityChattingBinding) activity.getBinding()).editTextInputExpand.setText(text);
        ((ActivityChattingBinding) activity.getBinding()).editTextInputExpand.requestFocus();
        ((ActivityChattingBinding) activity.getBinding()).editTextInputExpand.setSelection(text != null ? text.length() : 0);
    }
}
