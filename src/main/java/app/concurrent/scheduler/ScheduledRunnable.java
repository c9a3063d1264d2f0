package app.concurrent.scheduler;

import actions.Action;

import ads.Subscription;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import util.SubscriptionSet;

/**
 * One scheduled action. It unsubscribes itself when the action ends, which cancels its future and
 * removes it from the set it was tracked in.
 */
public final class ScheduledRunnable extends AtomicReference<Thread> implements Runnable, Subscription {

    public final Action action;

    /** What ends with this runnable: its future, and its entry in the owning set. */
    public final SubscriptionSet subscriptions;

    public ScheduledRunnable(Action action) {
        this.action = action;
        this.subscriptions = new SubscriptionSet(0);
    }

    /** Tracked in the queue parent; leaves it when it ends. */
    public ScheduledRunnable(Action action, SubscriptionSet parent) {
        this(action);
        this.subscriptions.add(new Unsubscriber(this, parent));
    }

    /** Tracked in the composite parent; leaves it when it ends. The flag only selects this overload. */
    public ScheduledRunnable(Action action, SubscriptionSet parent, boolean unused) {
        this(action);
        this.subscriptions.add(new Unsubscriber(this, parent));
    }

    @Override
    public void run() {
        try {
            lazySet(Thread.currentThread());
            this.action.call();
        } catch (Throwable error) {
            // An action has no one to report to, so the failure goes to the thread's handler.
            Thread thread = Thread.currentThread();
            Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
            if (handler != null) {
                handler.uncaughtException(thread, error);
            }
        } finally {
            unsubscribe();
        }
    }

    /** Cancels future when this runnable is unsubscribed. */
    public void addFuture(Future<?> future) {
        this.subscriptions.add(new FutureCanceller(future));
    }

    @Override
    public boolean isUnsubscribed() {
        return this.subscriptions.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        if (!this.subscriptions.isUnsubscribed()) {
            this.subscriptions.unsubscribe();
        }
    }

    private final class FutureCanceller implements Subscription {
        private final Future<?> future;

        FutureCanceller(Future<?> future) {
            this.future = future;
        }

        @Override
        public void unsubscribe() {
            // The running action is not interrupted by its own unsubscribe.
            this.future.cancel(get() != Thread.currentThread());
        }

        @Override
        public boolean isUnsubscribed() {
            return this.future.isCancelled();
        }
    }
}
