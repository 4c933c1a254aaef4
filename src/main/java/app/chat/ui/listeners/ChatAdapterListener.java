/*
 * Bridges chat list adapter events to ChatActivity state. While an answer is being typed out,
 * onTypingPositionChanged sets sessionPending, keeps the list scrolled to the bottom, and greys
 * out and disables the more button. onTypingStopped undoes this, clears replySpeaking and
 * answerPending, and resets the TTS engine's progress record.
 */
package app.chat.ui.listeners;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.adapter.ChatAdapter;
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import app.obdeno.TtsEngine;
import app.ui.history.SpeedInfo;
import app.analytics.Analytics;

public final class ChatAdapterListener implements ChatAdapter.ChatActionListener {
    public final ChatActivity chatActivity;

    public ChatAdapterListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onItemLongClick(ChattingData data) {
        // Long presses are ignored while an answer is still typing, since sessionPending stays
        // true from the first position change until onTypingStopped.
        if (this.chatActivity.sessionPending) {
            return;
        }
        if (data != null) {
            Analytics.logEvent("long_press_chat");
            // Share type 1 is the same value the answer popup's More item sets, so both routes
            // enter select mode the same way.
            this.chatActivity.shareType = 1;
            this.chatActivity.enterSelectMode(data);
        }
    }

    @Override
    public void onTypingStopped(ChattingData data) {
        ChatActivity chatActivity = this.chatActivity;
        chatActivity.sessionPending = false;
        chatActivity.replySpeaking = false;
        TtsEngine ttsEngine = chatActivity.ttsEngine;
        // Reset the speech progress
        SpeedInfo speedInfo = ttsEngine.progress;
        speedInfo.done = false;
        speedInfo.utteranceId = "";
        speedInfo.start = 0;
        speedInfo.end = 0;
        speedInfo.frame = 0;
        chatActivity.answerPending = false;
        ((ActivityChattingBinding) chatActivity.getBinding()).ivMore.setEnabled(true);
        // The full color is used here and the _30 color in onTypingPositionChanged, so the
        // button's look matches whether it is enabled.
        this.chatActivity.getBinding().ivMore.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.chatActivity, R.color.color_menu_txt_more)));
    }

    @Override
    public void onTypingPositionChanged() {
        ChatActivity chatActivity = this.chatActivity;
        chatActivity.sessionPending = true;
        chatActivity.scrollToBottom();
        this.chatActivity.getBinding().ivMore.setEnabled(false);
        this.chatActivity.getBinding().ivMore.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.chatActivity, R.color.color_menu_txt_more_30)));
    }
}
