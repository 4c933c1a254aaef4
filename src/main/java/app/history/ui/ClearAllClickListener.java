/*
 * Logs the chat list's clear-all click under chat_list_click, then calls the fragment's
 * confirmDeleteAll, which takes over from there.
 */
package app.history.ui;

import android.view.View;

import app.analytics.Analytics;

import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AbsHistoryFragment;

public final class ClearAllClickListener implements View.OnClickListener {
    public final AbsHistoryFragment history;

    public ClearAllClickListener(AbsHistoryFragment history) {
        this.history = history;
    }

    @Override
    public final void onClick(View it) {
        Analytics.logEventWithValue("chat_list_click", "clear_all");
        history.confirmDeleteAll();
    }
}
