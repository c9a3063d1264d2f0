/*
 * Records a view of the messages list as a value holding how many threads were listed and the
 * entry point used. Equality, hashing and the text form all depend on both fields, and getInfo
 * exposes only the entry point through HasInfo.
 */
package app.analytics.events;

import app.analytics2.EntryPoint;
import app.label.HasInfo;

public final class MessagingViewMessagesListEvent implements HasInfo {

    public final int numberOfThreads;
    public final EntryPoint entryPoint;

    public MessagingViewMessagesListEvent(int numberOfThreads, EntryPoint entryPoint) {
        this.numberOfThreads = numberOfThreads;
        this.entryPoint = entryPoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessagingViewMessagesListEvent)) {
            return false;
        }
        MessagingViewMessagesListEvent other = (MessagingViewMessagesListEvent) obj;
        if (this.numberOfThreads != other.numberOfThreads) {
            return false;
        }
        // Entry points are compared by reference, so two events match only when they hold the same
        // EntryPoint object, or both hold null.
        return this.entryPoint == other.entryPoint;
    }

    @Override
    public final int hashCode() {
        // The thread count is scaled by 31 before the entry point's hash is added, and a null
        // entry point adds 0 instead of throwing. For example, 2 threads with a null entry point
        // hash to 2*31+0 = 62.
        int result = Integer.hashCode(this.numberOfThreads) * 31;
        EntryPoint entryPoint = this.entryPoint;
        return result + (entryPoint == null ? 0 : entryPoint.hashCode());
    }

    @Override
    public EntryPoint getInfo() {
        return this.entryPoint;
    }

    @Override
    public final String toString() {
        return "MessagingViewMessagesListEvent(numberOfThreads=" + this.numberOfThreads + ", entryPoint=" + this.entryPoint + ")";
    }
}
