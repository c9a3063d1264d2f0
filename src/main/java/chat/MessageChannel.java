/*
 * Value type that wraps a long message id. Equality and hash depend only on that id, and toString
 * labels it MessageUiId.
 */
package chat;

import app.util5.StringFormatter;

public final class MessageChannel {
    public final long messageId;

    public MessageChannel(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageChannel)) {
            return false;
        }
        return this.messageId == ((MessageChannel) obj).messageId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode combines the high and low 32 bits, so equal ids always hash equally.
        return Long.hashCode(this.messageId);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendLong(new StringBuilder("MessageUiId(id="), this.messageId, ")");
    }
}
