/*
 * Holds one message row, and a new message starts with empty content and cursorIndex and promptId
 * at -1. equals and hashCode compare only sessionId and role, so two messages with the same role
 * in one session are equal whatever their id or content.
 */
package app.data.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "message")
public final class MessageEntity {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public long promptId;

    public String content;

    public int tokens;

    public int extraTokens;

    public int type;

    /**
     * Final, so it can be set only through the constructor.
     */
    public final int role;

    public int state;

    public int cursorIndex;

    public long sessionId;

    public MessageEntity(long sessionId, int role) {
        this.sessionId = sessionId;
        this.role = role;
        this.content = "";
        this.cursorIndex = -1;
        this.promptId = -1;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageEntity)) {
            return false;
        }
        MessageEntity other = (MessageEntity) obj;
        return this.sessionId == other.sessionId && this.role == other.role;
    }

    @Override
    public int hashCode() {
        // Example: sessionId 2 and role 1 give 1 + 2 * 31 = 63.
        return Integer.hashCode(this.role) + (Long.hashCode(this.sessionId) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageEntity(sessionId=");
        sb.append(this.sessionId);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(')');
        return sb.toString();
    }
}
