/*
 * Logs an invite_friend settings event, then opens InvitationActivity from the fragment.
 */
package app.history.ui;

import android.content.Intent;
import android.view.View;

import app.analytics.Analytics;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.InvitationActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.SettingsFragment;

public final class InvitationClickListener implements View.OnClickListener {
    public InvitationClickListener(SettingsFragment fragment) {
        this.fragment = fragment;

    }

    public final SettingsFragment fragment;

    @Override
    public final void onClick(View v) {
        Analytics.logEvent("settings_click", "invite_friend");
        // fragment.startActivity sends the launch through the fragment's host activity.
        fragment.startActivity(new Intent(fragment.getContext(), InvitationActivity.class));
    }
}
