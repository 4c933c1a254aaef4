/*
 * Value holder that pairs the messages to send with a context token count; equality, hashing and
 * text form all use both fields.
 */
package app.session;

import com.talsania.chatgpt.ai.chatbot.free.bean.Message;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PromptToSend {
    public final int contextTokens;
    public final List<Message> messages;

    public PromptToSend(List<Message> list, int i) {
        this.messages = list;
        this.contextTokens = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromptToSend)) {
            return false;
        }
        PromptToSend promptToSend = (PromptToSend) obj;
        // Lists are compared with their own equals, so equal elements in the same order match, and
        // areEqual also accepts two nulls.
        return Intrinsics.areEqual(this.messages, promptToSend.messages) && this.contextTokens == promptToSend.contextTokens;
    }

    @Override
    public int hashCode() {
        // Example: a list hashing to 2 with 10 tokens gives 2*31+10 = 72. A null list throws here.
        return (this.messages.hashCode() * 31) + this.contextTokens;
    }

    @Override
    public String toString() {
        // The printed labels are messagesToServer and contextTokensToServer, not the field names.
        StringBuilder builder = new StringBuilder("PromptToSend(messagesToServer=");
        builder.append(this.messages);
        builder.append(", contextTokensToServer=");
        builder.append(this.contextTokens);
        builder.append(')');
        return builder.toString();
    }
}
