/*
 * Click handler for the daily check-in row in settings: it logs the tap, then launches a
 * CheckInCoroutine in the fragment's lifecycle scope, so the work is cancelled once that lifecycle
 * ends.
 */
package app.history.ui;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.Analytics;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.SettingsFragment;

import kotlinx.coroutines.Dispatchers;

public final class CheckinClickListener implements View.OnClickListener {
    public CheckinClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final SettingsFragment fragment;

    @Override
    public final void onClick(View v) {
        Analytics.logEvent("settings_click", "daily_checkin");
        // The scope comes from the fragment itself, not from its view or activity.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
        // Launch on the main dispatcher in the fragment's lifecycle scope
        app.coroutine.support.CoroutineUtils.launch(lifecycleScope, Dispatchers.getMain(), null, new CheckInCoroutine(fragment), 2, null);
    }
}
