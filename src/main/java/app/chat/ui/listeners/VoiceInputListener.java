/*
 * Click handler that starts the platform speech recognizer for the chat input with the free-form
 * language model. It uses startActivityForResult with request code 2, so the recognized text comes
 * back to ChatActivity's result handler under that code.
 */
package app.chat.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import app.util.ToastHelper;
import app.analytics.Analytics;

public final class VoiceInputListener implements View.OnClickListener {
    public final ChatActivity chatActivity;

    public VoiceInputListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View it) {
        ChatActivity chatActivity = this.chatActivity;
        Analytics.logEvent("click_voice", "chat");
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        try {
            chatActivity.startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastHelper.show(R.string.speech_not_supported);
        }
    }
}
