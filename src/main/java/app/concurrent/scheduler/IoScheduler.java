/*
 * Hands out event-loop workers backed by a TimeoutScheduler, which caches idle thread workers for
 * a keep-alive period. The current pool sits in an atomic reference that starts at a pre-shut-down
 * placeholder and returns to it on shutdown. Because of that, workers taken after shutdown get the
 * unsubscribed shared worker.
 */
package app.concurrent.scheduler;

import ads.Worker;

import app.support.ResultHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import util.PrefixThreadFactory;

public final class IoScheduler extends ResultHelper implements SchedulerLifecycle {

    public final AtomicReference pool;

    public static final long KEEP_ALIVE_SECONDS;

    public static final StealableWorker EVICTED_WORKER;
    public static final TimeoutScheduler EVICTED_POOL;
    public static final TimeUnit TIMEOUT_UNIT = TimeUnit.SECONDS;

    static {
        StealableWorker stealableWorker = new StealableWorker(PrefixThreadFactory.DEFAULT);
        EVICTED_WORKER = stealableWorker;
        stealableWorker.unsubscribe();
        // A null unit gives this placeholder no executor and no periodic task, and shutting it
        // down unsubscribes its composite.
        TimeoutScheduler poolWithKillTask = new TimeoutScheduler(null, 0L, null);
        EVICTED_POOL = poolWithKillTask;
        poolWithKillTask.shutdown();
        // The keep-alive is read in seconds from a system property and is 60 by default.
        KEEP_ALIVE_SECONDS = Integer.getInteger("rx.io-scheduler.keepalive", 60).intValue();
    }

    public IoScheduler(PrefixThreadFactory threadFactory) {
        TimeoutScheduler timeoutScheduler = EVICTED_POOL;
        AtomicReference atomicReference = new AtomicReference(timeoutScheduler);
        this.pool = atomicReference;
        TimeoutScheduler timeoutScheduler2 = new TimeoutScheduler(threadFactory, KEEP_ALIVE_SECONDS, TIMEOUT_UNIT);
        // Uses the same claim-or-discard pattern as the computation scheduler, so a fresh pool
        // that loses the race is shut down.
        while (!atomicReference.compareAndSet(timeoutScheduler, timeoutScheduler2)) {
            if (atomicReference.get() != timeoutScheduler) {
                timeoutScheduler2.shutdown();
                return;
            }
        }
    }

    @Override
    public final Worker getIndicatorState() {
        // Each call builds a new worker against whichever pool is current at that moment.
        return new EventLoopWorker((TimeoutScheduler) this.pool.get());
    }

    @Override
    public final void shutdown() {
        TimeoutScheduler timeoutScheduler;
        TimeoutScheduler timeoutScheduler2;
        AtomicReference atomicReference;
        do {
            atomicReference = this.pool;
            timeoutScheduler = (TimeoutScheduler) atomicReference.get();
            timeoutScheduler2 = EVICTED_POOL;
            if (timeoutScheduler == timeoutScheduler2) {
                return;
            }
        } while (!atomicReference.compareAndSet(timeoutScheduler, timeoutScheduler2));
        timeoutScheduler.shutdown();
    }
}
