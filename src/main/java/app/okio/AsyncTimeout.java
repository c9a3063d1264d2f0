package app.okio;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A timeout that the watchdog thread fires in the background. Pending timeouts form a queue
 * ordered by deadline, starting after {@link #head}; all of it is guarded by {@link #lock}.
 */
public abstract class AsyncTimeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();

    /** Sentinel before the first pending timeout; null while the watchdog is not running. */
    public static AsyncTimeout head;

    /** The next pending timeout in deadline order. */
    public AsyncTimeout next;

    /** When this timeout fires, in {@link System#nanoTime()} time. */
    public long timeoutAt;

    /** Nanoseconds left until this timeout fires, as seen at {@code now}. */
    public final long remainingNanos(long now) {
        return timeoutAt - now;
    }

    /** Called on the watchdog thread when the deadline passes. */
    public void timedOut() {
    }
}
