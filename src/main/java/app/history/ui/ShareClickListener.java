/*
 * Builds a plain-text send intent whose text is the store URL for the running package, logs an
 * analytics event and opens the system chooser from the fragment.
 */
package app.history.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.Analytics;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.SettingsFragment;

/**
 * Settings "Share" row: shares the app's store link through the system share sheet. A detached
 * fragment does nothing.
 */
public final class ShareClickListener implements View.OnClickListener {
    public ShareClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final SettingsFragment fragment;

    @Override
    public final void onClick(View v) {
        // getContext is null before attach and after detach, so this check guards both the package
        // lookup and startActivity.
        Context context = fragment.getContext();
        if (context != null) {
            // The event is logged only when a share actually starts.
            Analytics.logEvent("settings_click", "share");
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            // A null chooser title leaves the title to the system.
            fragment.startActivity(Intent.createChooser(intent, null));
        }
    }
}
