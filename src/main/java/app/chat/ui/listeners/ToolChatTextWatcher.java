/*
 * Text watcher for the tool chat input; only afterTextChanged does work. After each edit it
 * relabels the generate button and may log a limit event. It also updates the token count and
 * character counter, toggles the buttons, and lets the activity react to the new length.
 */
package app.chat.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityToolChatBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ToolChatActivity;

import java.util.Objects;

import app.tokenizer.TokenCounting;
import app.analytics.Analytics;

public final class ToolChatTextWatcher implements TextWatcher {
    public final ToolChatActivity toolChatActivity;

    public ToolChatTextWatcher(ToolChatActivity toolChatActivity) {
        this.toolChatActivity = toolChatActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null) {
            return;
        }
        String str = editable.toString();
        // Text identical to pendingContent labels the button Regenerate. Any edit away from it
        // reads Generate, including an empty field when pendingContent is not empty.
        if (Objects.equals(str, this.toolChatActivity.pendingContent)) {
            this.toolChatActivity.getBinding().tvGenerate.setText(this.toolChatActivity.getText(R.string.regenerate));
        } else {
            this.toolChatActivity.getBinding().tvGenerate.setText(this.toolChatActivity.getText(R.string.generate));
        }
        // The event fires on every edit at or past the limit, not once. With a limit of 400,
        // typing the 400th and then the 401st character logs input_400 twice for a non-premium
        // user. Only premium state picks the event name.
        if (str.length() >= this.toolChatActivity.configProvider.getCharacterLimit()) {
            if (ChatAIApp.isPremium()) {
                Analytics.logEvent("input_1000");
            } else {
                Analytics.logEvent("input_400");
            }
        }
        ToolChatActivity toolChatActivity = this.toolChatActivity;
        ((ActivityToolChatBinding) toolChatActivity.getBinding()).editTextInput.getLineCount();
        ((ActivityToolChatBinding) toolChatActivity.getBinding()).editTextInput.getLineHeight();
        ((ActivityToolChatBinding) toolChatActivity.getBinding()).editTextInput.getWidth();
        // promptTokens holds tokens, while the counter shows characters. For example, 120
        // characters with a limit of 400 reads "120/400".
        toolChatActivity.promptTokens = TokenCounting.countTokens(str);
        ((ActivityToolChatBinding) toolChatActivity.getBinding()).tvInputCounter.setText(str.length() + "/" + toolChatActivity.configProvider.getCharacterLimit());
        // An empty field disables the buttons, and a single character enables them again.
        toolChatActivity.setButtonsDisabled(str.length() == 0);
        // The activity gets the raw character count and decides for itself whether a limit dialog
        // is due.
        this.toolChatActivity.showCharacterLimitDialog(str.length());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
