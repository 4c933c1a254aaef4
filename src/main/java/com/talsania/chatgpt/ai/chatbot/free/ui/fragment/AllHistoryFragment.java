/*
 * Supplies the all-sessions tab of the history pager. It reuses AbsHistoryFragment and only
 * decides which session list to show, passing an optional SessionListener to the base class.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.fragment;

import androidx.annotation.Nullable;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import chat.session.SessionListener;
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase;
import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;

import java.util.List;

/**
 * All history fragment.
 */
public final class AllHistoryFragment extends AbsHistoryFragment {
    /**
     * Passes a null listener, so the fragment can be created without one.
     */
    public AllHistoryFragment() {
        this(null);
    }

    public AllHistoryFragment(@Nullable final SessionListener callback) {
        super(callback);
    }

    @Override
    public List<SessionEntity> getSessions() {
        // Reads the list from the DAO's getChatSessions query, through the app-wide database
        // instance.
        return AppDatabase.companion.getInstance(ChatAIApp.getInstance()).sessionDao().getChatSessions();
    }
}
