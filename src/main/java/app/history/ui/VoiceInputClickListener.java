/*
 * Starts the system speech recognizer in free-form mode for the chat fragment, and shows a toast
 * when no app can handle the request.
 */
package app.history.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import app.util.ToastHelper;
import app.analytics.Analytics;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.ChatFragment;

public final class VoiceInputClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public VoiceInputClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        Analytics.logEventWithValue("click_voice", "main");
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            // The recognized text returns to the fragment's onActivityResult with request code 2.
            fragment.startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastHelper.show(R.string.speech_not_supported);
        }
    }
}
