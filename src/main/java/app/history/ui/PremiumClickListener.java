/*
 * Opens the subscription screen from settings after logging a premium tap, but only while the
 * fragment has a context.
 */
package app.history.ui;

import android.content.Context;
import android.view.View;

import app.analytics.Analytics;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SubscriptionActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.SettingsFragment;

public final class PremiumClickListener implements View.OnClickListener {
    public PremiumClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final SettingsFragment fragment;

    @Override
    public final void onClick(View v) {
        Context context = fragment.getContext();
        if (context != null) {
            Analytics.logEvent("settings_click", "premium");
            // UpgradeCallback calls the same createIntent with 2, so this argument is how the two
            // entry points differ.
            fragment.startActivity(SubscriptionActivity.createIntent(context, 1));
        }
    }
}
