/*
 * Names threads in one of two ways, chosen by mode. A nonzero mode gives numbered continuation
 * threads from the platform default factory. Mode 0 gives threads from a PrefixThreadFactory with
 * an evictor suffix, and TimeoutScheduler uses it for its periodic-task thread.
 */
package app.concurrent.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import tasks.WrappedRunnable;
import util.PrefixThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    // 0 names eviction threads, any other value numbers continuation threads
    public final int mode;

    public final AtomicLong counter;

    public NamedThreadFactory(AtomicLong counter, int mode) {
        this.mode = mode;
        this.counter = counter;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        if (this.mode != 0) {
            final Thread newThread = Executors.defaultThreadFactory().newThread(new WrappedRunnable(runnable));
            final StringBuilder sb2 = new StringBuilder("awaitEvenIfOnMainThread task continuation executor");
            // Each thread takes the next counter value, so the first name ends in 0 and the next
            // in 1.
            final long andIncrement = this.counter.getAndIncrement();
            sb2.append(andIncrement);
            newThread.setName(sb2.toString());
            return newThread;
        }
        // In mode 0 the counter field must hold a PrefixThreadFactory, as TimeoutScheduler passes
        // one, or the cast throws.
        final Thread newThread2 = ((PrefixThreadFactory) this.counter).newThread(runnable);
        final StringBuilder sb3 = new StringBuilder();
        sb3.append(newThread2.getName());
        sb3.append(" (Evictor)");
        newThread2.setName(sb3.toString());
        return newThread2;
    }
}
