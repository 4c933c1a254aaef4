/*
 * Sends the history tab's clear-all click to the page fragment at the pager's current index by
 * calling confirmDeleteAll on it.
 */
package app.history.ui;

import android.view.View;

import com.talsania.chatgpt.ai.chatbot.free.databinding.FragmentTabHistoryBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.TabHistoryFragment;

public final class TabHistoryClearAllClickListener implements View.OnClickListener {
    public TabHistoryClearAllClickListener(TabHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public final TabHistoryFragment fragment;

    /**
     * Relies on fragment.fragments using the same order and indices as the pager's pages.
     */
    @Override
    public final void onClick(View v) {
        // Acts on the page currently shown in the pager
        fragment.fragments.get(((FragmentTabHistoryBinding) fragment.getMBaseBinding()).pager1.getCurrentItem()).confirmDeleteAll();
    }
}
