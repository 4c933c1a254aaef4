/*
 * Handles the close button of a VoiceSpeedDialog. It only dismisses the dialog, so the speech rate
 * is not changed and speedListener is not called.
 */
package app.ui.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.VoiceSpeedDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final VoiceSpeedDialog dialog;

    public CloseClickListener(VoiceSpeedDialog voiceSpeedDialog) {
        this.dialog = voiceSpeedDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialog = this.dialog;
        // This throws if the listener was built with a null dialog.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
