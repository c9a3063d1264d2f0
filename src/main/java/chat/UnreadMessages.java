/*
 * Chat list item that carries a count of unread messages. Two instances are equal exactly when
 * their counts match, and toString labels the count under UnreadMessages.
 */
package chat;

import app.util5.StringFormatter;

public final class UnreadMessages implements ChatItem {
    public final int count;

    public UnreadMessages(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnreadMessages)) {
            return false;
        }
        if (this.count != ((UnreadMessages) obj).count) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a count of 5 hashes to 5.
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        // The int formatter takes the number first and the builder last, the reverse of the long
        // variant used by MessageChannel.
        return StringFormatter.appendInt(this.count, ")", new StringBuilder("UnreadMessages(count="));
    }
}
