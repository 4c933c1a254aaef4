/*
 * Handles the fast option of the voice-speed dialog. It applies 1.75 to the dialog, pushes the
 * stored speed into the speech engine, speaks a sample sentence, reports 1.75 to the optional
 * listener and dismisses.
 */
package app.ui.dialog;

import android.view.View;

import app.obdeno.SpeechSettings;
import app.obdeno.TtsEngine;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.VoiceSpeedDialog;

public final class VoiceSpeedFastClickListener implements View.OnClickListener {
    public final VoiceSpeedDialog dialog;

    public VoiceSpeedFastClickListener(VoiceSpeedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.applySpeed(1.75F);
        TtsEngine ttsEngine = dialog.ttsEngine;
        SpeechSettings voiceState = dialog.voiceState;
        // Reads the rate back from voiceState rather than passing 1.75, so the engine gets
        // whatever applySpeed stored.
        ttsEngine.setSpeechRate(voiceState.speed);
        String text = dialog.getString(R.string.tts_test_txt);
        // mask 2 lets the flag argument fall back to its default
        TtsEngine.speak(dialog.ttsEngine, text, false, 2);
        VoiceSpeedDialog.SpeedListener listener = dialog.speedListener;
        if (listener != null) {
            // The listener gets the literal 1.75, not the value read back from voiceState.
            listener.onSpeedSelected(1.75F);
        }
        // Dismisses last, after the sample has been started and the listener notified.
        dialog.dismiss();
    }
}
