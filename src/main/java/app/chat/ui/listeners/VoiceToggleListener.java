/*
 * Toggles spoken replies from the chat screen's speaker button. Turning on first checks that some
 * activity can handle the TTS data check intent; if none resolves, it shows an install prompt with
 * a ChatPlayStoreListener callback and leaves the speaker off. Turning off stops the engine before
 * flipping the saved state. In every enabled case, the button's selected state is then synced with
 * the speaker setting.
 */
package app.chat.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityChattingBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.ChatActivity;

import org.jetbrains.annotations.NotNull;

import app.analytics.Analytics;
import app.obdeno.TtsEngine;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.DialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class VoiceToggleListener implements View.OnClickListener {
    public final ChatActivity activity;

    public VoiceToggleListener(@NotNull ChatActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ChatActivity chatActivity = activity;
        // A disabled speaker button makes the click a no-op, including the final selection sync.
        if (((ActivityChattingBinding) chatActivity.getBinding()).ivSpeaker.isEnabled()) {
            if (!chatActivity.ttsSupport.isSpeakerOn()) {
                Analytics.logEventParam("chat_click_voice", "on");
                Intent intent = new Intent();
                intent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
                // no TTS engine available: offer to install one
                if (intent.resolveActivity(chatActivity.getPackageManager()) == null) {
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(chatActivity);
                    String string = chatActivity.getString(R.string.tts_install_tips);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.tts_install_tips)");
                    builder.setTitle(string);
                    builder.setMessage("", false);
                    String string2 = chatActivity.getString(R.string.install);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.install)");
                    DialogBuilder dialogBuilder = builder.config;
                    Objects.requireNonNull(dialogBuilder);
                    Intrinsics.checkNotNullParameter(string2, "<set-?>");
                    // The install label is stored in the builder config's deleteText field instead
                    // of being passed through a builder method.
                    dialogBuilder.deleteText = string2;
                    builder.setCallback(new ChatPlayStoreListener(chatActivity));
                    builder.show();
                } else {
                    chatActivity.ttsSupport.toggleSpeaker();
                }
            } else {
                Analytics.logEventParam("chat_click_voice", "off");
                TtsEngine ttsEngine = null;
                TtsEngine ttsEngine2 = chatActivity.ttsEngine;
                // An unset ttsEngine throws an uninitialized-property exception before the speaker
                // state changes.
                if (ttsEngine2 != null) {
                    ttsEngine = ttsEngine2;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ttsEngine");
                }
                // Stopping first ends any utterance in progress, so turning the setting off also
                // silences the current speech.
                ttsEngine.engine.stop();
                chatActivity.ttsSupport.toggleSpeaker();
            }
            ((ActivityChattingBinding) chatActivity.getBinding()).ivSpeaker.setSelected(chatActivity.ttsSupport.isSpeakerOn());
        }
    }
}
