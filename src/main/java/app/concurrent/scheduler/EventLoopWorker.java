/*
 * Borrows one StealableWorker from a TimeoutScheduler's idle queue, or creates one, and runs
 * scheduled actions on it. The worker goes back to the idle queue when this worker is
 * unsubscribed. Its own composite tracks the runnables it schedules, and the unsubscribed flag
 * guards the hand-back.
 */
package app.concurrent.scheduler;

import actions.Action;

import ads.Subscription;
import ads.Worker;

import app.subscription.Subscriptions;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import util.SubscriptionSet;

public final class EventLoopWorker extends Worker implements Action {

    public final StealableWorker threadWorker;
    public final TimeoutScheduler pool;
    public final SubscriptionSet composite = new SubscriptionSet(1);
    public final AtomicBoolean unsubscribed;

    public EventLoopWorker(TimeoutScheduler timeoutScheduler) {
        this.pool = timeoutScheduler;
        this.unsubscribed = new AtomicBoolean();
        StealableWorker pop;
        if (!timeoutScheduler.composite.unsubscribed) {
            do {
                // poll can still return null if another thread took the last idle worker after the
                // isEmpty check, so the loop retries until it holds one.
                if (timeoutScheduler.workers.isEmpty()) {
                    pop = new StealableWorker(timeoutScheduler.factory);
                    // A new worker is registered in the pool's composite, while a reused one comes
                    // straight from the idle queue.
                    timeoutScheduler.composite.add(pop);
                } else {
                    pop = (StealableWorker) timeoutScheduler.workers.poll();
                }
            }
            while (pop == null);
        } else {
            // A pool that has been shut down gets the pre-unsubscribed shared worker instead of a
            // new thread.
            pop = IoScheduler.EVICTED_WORKER;
        }
        this.threadWorker = pop;
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.composite.unsubscribed;
    }

    // Returns the thread worker to the pool with a fresh expiration time.
    @Override
    public final void call() {
        TimeoutScheduler timeoutScheduler = this.pool;
        // Example: a 60 second keep-alive sets the expiry 60,000,000,000 ns after now.
        long nanoTime = System.nanoTime() + timeoutScheduler.timeoutNanos;
        StealableWorker stealableWorker = this.threadWorker;
        stealableWorker.expirationTime = nanoTime;
        timeoutScheduler.workers.offer(stealableWorker);
    }

    @Override
    public final void unsubscribe() {
        // The compare-and-set lets only the first unsubscribe schedule the hand-back, so the
        // thread worker never enters the idle queue twice.
        if (this.unsubscribed.compareAndSet(false, true)) {
            this.threadWorker.schedule(this);
        }
        this.composite.unsubscribe();
    }

    @Override
    public final Subscription schedule(Action action) {
        return scheduleDelayed(action, 0L, null);
    }

    @Override
    public final Subscription scheduleDelayed(Action action, long delay, TimeUnit timeUnit) {
        if (this.composite.unsubscribed) {
            return Subscriptions.EMPTY_SUBSCRIPTION;
        }
        // Kind 0 makes the action recheck this worker's composite when it runs, so an action is
        // skipped if the worker was unsubscribed in the meantime.
        ScheduledAction scheduledAction = new ScheduledAction(this, action, 0);
        ScheduledRunnable scheduledRunnable = this.threadWorker.scheduleActual(scheduledAction, delay, timeUnit);
        // The runnable is tracked in composite, and the runnable's own subscriptions get an
        // Unsubscriber that holds both the runnable and composite.
        this.composite.add(scheduledRunnable);
        Unsubscriber unsubscriber = new Unsubscriber(scheduledRunnable, this.composite);
        scheduledRunnable.subscriptions.add(unsubscriber);
        return scheduledRunnable;
    }
}
