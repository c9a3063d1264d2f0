/*
 * Pool state behind IoScheduler. It holds an idle queue of StealableWorkers and a composite of
 * every worker created for it. When a time unit is given, it also has a one-thread executor
 * running a periodic task. shutdown cancels that task, stops the executor and unsubscribes the
 * composite.
 */
package app.concurrent.scheduler;

import app.callbacks2.DispatchRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import util.PrefixThreadFactory;
import util.SubscriptionSet;

public final class TimeoutScheduler {

    public final PrefixThreadFactory factory;
    public final long timeoutNanos;

    public final ScheduledExecutorService executor;

    public final ScheduledFuture evictionTask;
    public final ConcurrentLinkedQueue workers;
    public final SubscriptionSet composite;

    public TimeoutScheduler(PrefixThreadFactory threadFactory, long keepAlive, TimeUnit timeUnit) {
        this.factory = threadFactory;
        // Example: 60 seconds gives 60,000,000,000 ns, while a null unit gives 0 and leaves the
        // executor and task null.
        this.timeoutNanos = timeUnit != null ? timeUnit.toNanos(keepAlive) : 0L;
        this.workers = new ConcurrentLinkedQueue();
        this.composite = new SubscriptionSet(1);
        ScheduledExecutorService newScheduledThreadPool = null;
        ScheduledFuture<?> schedule = null;
        if (timeUnit != null) {
            newScheduledThreadPool = Executors.newScheduledThreadPool(1, new NamedThreadFactory(threadFactory, 0));
            ThreadWorker.prepareExecutor(newScheduledThreadPool);
            // With a fixed delay, the first run comes one timeout after creation and each later
            // run comes one timeout after the previous run ends.
            schedule = newScheduledThreadPool.scheduleWithFixedDelay(new DispatchRunnable(this, 6), this.timeoutNanos, this.timeoutNanos, TimeUnit.NANOSECONDS);
        }
        this.executor = newScheduledThreadPool;
        this.evictionTask = schedule;
    }

    public final void shutdown() {
        SubscriptionSet composite = this.composite;
        try {
            ScheduledFuture scheduledFuture = this.evictionTask;
            if (scheduledFuture != null) {
                // cancel(true) may interrupt the task if it is running.
                scheduledFuture.cancel(true);
            }
            ScheduledExecutorService scheduledExecutorService = this.executor;
            if (scheduledExecutorService != null) {
                scheduledExecutorService.shutdownNow();
            }
        } finally {
            // This is in finally, so the composite is unsubscribed even if cancelling or stopping
            // the executor throws.
            composite.unsubscribe();
        }
    }
}
