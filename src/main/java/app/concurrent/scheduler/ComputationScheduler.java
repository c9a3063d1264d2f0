/*
 * Hands out workers in turn from a fixed pool of computation workers. The pool is held in an
 * atomic reference that starts at an empty shared placeholder. The constructor swaps a fresh pool
 * in, and getIndicatorState picks the next worker and wraps it in a new IoWorker. shutdown swaps
 * the placeholder back and unsubscribes every worker of the pool it removed.
 */
package app.concurrent.scheduler;

import ads.Worker;

import app.support.ResultHelper;

import java.util.concurrent.atomic.AtomicReference;

import util.PrefixThreadFactory;

public final class ComputationScheduler extends ResultHelper implements SchedulerLifecycle {

    public final AtomicReference pool;

    public static final int maxThreads;

    public static final ComputationPool sharedPool;
    public static final ComputationWorker sharedWorker;

    static {
        // The system property caps the pool size, and a value of 0 or less, or one above the core
        // count, falls back to the core count. Example: with 8 cores, a property of 12 gives 8 and
        // a property of 3 gives 3.
        int cores = Runtime.getRuntime().availableProcessors();
        int configuredMax = Integer.getInteger("rx.scheduler.max-computation-threads", 0);
        if (configuredMax <= 0 || configuredMax > cores) {
            configuredMax = cores;
        }
        maxThreads = configuredMax;

        // The shared worker is unsubscribed at once and the placeholder pool has size 0, so a
        // stopped scheduler hands out only this worker.
        ComputationWorker shared = new ComputationWorker(PrefixThreadFactory.DEFAULT);
        sharedWorker = shared;
        shared.unsubscribe();
        sharedPool = new ComputationPool(null, 0);
    }

    public ComputationScheduler(PrefixThreadFactory threadFactory) {
        ComputationPool shared = sharedPool;
        AtomicReference ref = new AtomicReference(shared);
        this.pool = ref;
        ComputationPool fresh = new ComputationPool(threadFactory, maxThreads);

        // Only the thread that still finds the placeholder installs the fresh pool; if some other
        // pool is already present, the fresh workers are unsubscribed and dropped.
        while (!ref.compareAndSet(shared, fresh)) {
            if (ref.get() != shared) {
                // could not claim our own fresh pool, so tear it down
                for (ComputationWorker w : fresh.workers) {
                    w.unsubscribe();
                }
                return;
            }
        }
    }

    @Override
    public final Worker getIndicatorState() {

        ComputationPool pool = (ComputationPool) this.pool.get();
        int size = pool.size;
        ComputationWorker worker;
        if (size == 0) {
            worker = sharedWorker;
        } else {
            // Example: with size 4 and roundRobin 5, this picks workers[1] and leaves the counter
            // at 6.
            long roundRobin = pool.roundRobin;
            pool.roundRobin = 1L + roundRobin;
            worker = pool.workers[(int) (roundRobin % (long) size)];
        }
        return new IoWorker(worker);
    }

    @Override
    public final void shutdown() {
        ComputationPool current;
        ComputationPool stopped;

        do {
            current = (ComputationPool) this.pool.get();
            stopped = sharedPool;
            // The scheduler is already stopped, so there is nothing left to tear down.
            if (current == stopped) return;
        }

        while (!this.pool.compareAndSet(current, stopped));

        // Only the caller whose swap succeeded gets here, so each pool's workers are unsubscribed
        // once.
        for (ComputationWorker computationWorker : current.workers) {
            computationWorker.unsubscribe();
        }
    }
}
