/*
 * List row for a saved chat session: the SessionEntity, a display title and a completion string,
 * plus a selection flag. The session and completion are fixed at construction, while the title and
 * selection can change later.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;

public final class HistoryItem {
    private final SessionEntity session;
    private String title;
    private final String completion;
    /**
     * Every item starts unselected, and only setSelected changes it.
     */
    private boolean isSelected = false;

    public HistoryItem(SessionEntity session, String title, String completion) {
        this.session = session;
        this.title = title;
        this.completion = completion;
    }

    public final String getCompletion() {
        return completion;
    }

    public final SessionEntity getSession() {
        return session;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
