/*
 * Logs two analytics events for the tap, then shows the voice speed dialog through the fragment's
 * child fragment manager.
 */
package app.history.ui;

import android.view.View;

import app.analytics.Analytics;
import com.talsania.chatgpt.ai.chatbot.free.ui.dialog.VoiceSpeedDialog;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.SettingsFragment;

public final class VoiceSpeedClickListener implements View.OnClickListener {
    public VoiceSpeedClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final SettingsFragment fragment;

    @Override
    public final void onClick(View v) {
        Analytics.logEvent("click_voice_speed", "settings");
        Analytics.logEvent("settings_click", "voice_speed");
        // Using the child manager ties the dialog to this fragment rather than to its activity.
        new VoiceSpeedDialog(fragment).show(fragment.getChildFragmentManager(), "voice_speed");
    }
}
