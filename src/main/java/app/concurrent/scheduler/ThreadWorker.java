package app.concurrent.scheduler;

import actions.Action;

import ads.Subscription;
import ads.Worker;

import app.subscription.Subscriptions;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import plugins.Plugins;

/**
 * A worker with its own single-thread executor. Actions run in the order they are due;
 * unsubscribing stops the thread and drops the actions not yet run.
 */
public class ThreadWorker extends Worker {

    /** The executor the actions of this worker run on. */
    public final ScheduledExecutorService executor;

    private volatile boolean unsubscribed;

    public ThreadWorker(ThreadFactory threadFactory) {
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, threadFactory);
        prepareExecutor(service);
        this.executor = service;
    }

    /**
     * Makes a cancelled task leave the executor's queue at once, so cancelled delayed actions do
     * not pile up until their due time.
     */
    public static void prepareExecutor(ScheduledExecutorService service) {
        if (service instanceof ScheduledThreadPoolExecutor) {
            ((ScheduledThreadPoolExecutor) service).setRemoveOnCancelPolicy(true);
        }
    }

    @Override
    public Subscription schedule(Action action) {
        return scheduleDelayed(action, 0L, null);
    }

    @Override
    public Subscription scheduleDelayed(Action action, long delay, TimeUnit timeUnit) {
        if (this.unsubscribed) {
            return Subscriptions.EMPTY_SUBSCRIPTION;
        }
        return scheduleActual(action, delay, timeUnit);
    }

    /**
     * Runs action on this worker's thread after delay (at once when delay is 0 or less), through
     * the scheduling hook of {@link Plugins}.
     */
    public ScheduledRunnable scheduleActual(Action action, long delay, TimeUnit timeUnit) {
        Action decorated = Plugins.INSTANCE.getHook().onSchedule(action);
        ScheduledRunnable runnable = new ScheduledRunnable(decorated);
        Future<?> future;
        if (delay <= 0L) {
            future = this.executor.submit(runnable);
        } else {
            future = this.executor.schedule(runnable, delay, timeUnit);
        }
        runnable.addFuture(future);
        return runnable;
    }

    @Override
    public void unsubscribe() {
        this.unsubscribed = true;
        this.executor.shutdownNow();
    }

    @Override
    public boolean isUnsubscribed() {
        return this.unsubscribed;
    }
}
