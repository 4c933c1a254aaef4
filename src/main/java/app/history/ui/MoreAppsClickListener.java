/*
 * Sends the user to a Play Store search for the publisher's apps when the settings row is tapped,
 * after logging the click. Without a context nothing happens.
 */
package app.history.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.analytics.Analytics;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.SettingsFragment;

public final class MoreAppsClickListener implements View.OnClickListener {
    public MoreAppsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final SettingsFragment fragment;

    @Override
    public final void onClick(View v) {
        Context context = fragment.getContext();
        if (context != null) {
            Analytics.logEvent("settings_click", "more_apps");
            try {
                // The market: scheme only resolves when a store app is installed. Otherwise
                // ActivityNotFoundException is thrown and a toast reports that the store is
                // missing.
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://search?q=pub:Example Apps")));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, context.getString(com.talsania.chatgpt.ai.chatbot.free.R.string.sdk_play_uninstalled), Toast.LENGTH_LONG).show();
            } catch (NullPointerException ex) {
            }
        }
    }
}
