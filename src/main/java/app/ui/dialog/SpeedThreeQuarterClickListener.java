/*
 * Handles the 0.75 speed option of VoiceSpeedDialog. It applies the speed, sets the TTS engine's
 * rate, plays a test sentence, reports 0.75 to the speed listener and dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

import app.obdeno.SpeechSettings;
import app.obdeno.TtsEngine;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.VoiceSpeedDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedThreeQuarterClickListener implements View.OnClickListener {
    public final VoiceSpeedDialog dialog;

    public SpeedThreeQuarterClickListener(VoiceSpeedDialog voiceSpeedDialog) {
        this.dialog = voiceSpeedDialog;
    }

    @Override
    public final void onClick(View view) {
        VoiceSpeedDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.applySpeed(0.75f);
        TtsEngine ttsEngine = dialog.ttsEngine;
        // A null ttsEngine or voiceState throws an uninitialized-property error. Nothing is
        // spoken, reported or dismissed in that case.
        if (ttsEngine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ttsEngine");
            throw null;
        }
        SpeechSettings speechSettings = dialog.voiceState;
        if (speechSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceState");
            throw null;
        }
        // The rate comes from voiceState.speed after applySpeed has run, not from the literal. It
        // is applied before speak so the sample plays at it.
        ttsEngine.setSpeechRate(speechSettings.speed);
        TtsEngine ttsEngine2 = dialog.ttsEngine;
        if (ttsEngine2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ttsEngine");
            throw null;
        }
        String string = dialog.getString(R.string.tts_test_txt);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tts_test_txt)");
        TtsEngine.speak(ttsEngine2, string, false, 2);
        VoiceSpeedDialog.SpeedListener speedListener = dialog.speedListener;
        // The speed listener is optional. The dialog closes either way.
        if (speedListener != null) {
            speedListener.onSpeedSelected(0.75f);
        }
        dialog.dismiss();
    }
}
