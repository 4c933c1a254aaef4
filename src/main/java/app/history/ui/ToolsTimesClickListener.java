/*
 * Handles a tap on the tools usage-count control. It logs a reward_popup event and, if the
 * fragment still has an activity, launches AddFreeCountCoroutine in the fragment's lifecycle
 * scope, which then shows the subscription prompt.
 */
package app.history.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.Analytics;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.ToolsFragment;

import kotlinx.coroutines.Dispatchers;

public final class ToolsTimesClickListener implements View.OnClickListener {
    public ToolsTimesClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    public final ToolsFragment fragment;

    @Override
    public final void onClick(View v) {
        Analytics.logEvent("reward_popup", "tools_click_times");
        FragmentActivity activity = fragment.getActivity();
        // The dialog builder needs the activity, so a detached fragment only logs the tap.
        if (activity != null) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
            // Launch on the main dispatcher in the fragment's lifecycle scope
            app.coroutine.support.CoroutineUtils.launch(lifecycleScope, Dispatchers.getMain(), null, new AddFreeCountCoroutine(activity, fragment, null), 2, null);
        }
    }
}
