/*
 * Holds an optional session entity that is fixed at construction.
 */
package chat.session;

import com.talsania.chatgpt.ai.chatbot.free.data.source.SessionEntity;

public final class SessionState {
    public final SessionEntity session;

    public SessionState() {
        this(null, 1);
    }

    public SessionState(SessionEntity sessionEntity) {
        this.session = sessionEntity;
    }

    /**
     * Both arguments are ignored and session is left null; the no-argument constructor comes
     * through here.
     */
    public SessionState(SessionEntity sessionEntity, int i) {
        this.session = null;
    }
}
