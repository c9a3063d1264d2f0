package util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes daemon threads named by a prefix and a running number; the number is this counter.
 */
public final class PrefixThreadFactory extends AtomicLong implements ThreadFactory {

    /** Factory of the shared worker that is handed out after a scheduler shut down. */
    public static final PrefixThreadFactory DEFAULT = new PrefixThreadFactory("SchedulerShutdown-");

    public final String prefix;

    public PrefixThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, prefix + incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public String toString() {
        return "PrefixThreadFactory[" + prefix + "]";
    }
}
