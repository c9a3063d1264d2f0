/*
 * Runs actions on the executor of one ComputationWorker. Immediate runs are tracked in ioQueue and
 * delayed runs in timedQueue, and both sets are members of composite. Once composite is
 * unsubscribed, schedule calls return the empty subscription and actions already queued skip
 * themselves.
 */
package app.concurrent.scheduler;

import actions.Action;

import ads.Subscription;
import ads.Worker;

import app.subscription.Subscriptions;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import operators.DelayedAction;

import plugins.Plugins;

import util.SubscriptionSet;

public final class IoWorker extends Worker {

    public final SubscriptionSet ioQueue;
    public final SubscriptionSet timedQueue;
    public final SubscriptionSet composite;

    public final ComputationWorker executor;

    public IoWorker(ComputationWorker computationWorker) {
        SubscriptionSet queue = new SubscriptionSet(0);
        this.ioQueue = queue;
        SubscriptionSet timedQueue = new SubscriptionSet(1);
        this.timedQueue = timedQueue;
        SubscriptionSet composite = new SubscriptionSet(0);
        // composite's member list is replaced with the two queues, in that order.
        composite.subscriptions = new LinkedList<>(Arrays.asList(queue, timedQueue));
        this.composite = composite;
        this.executor = computationWorker;
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.composite.unsubscribed;
    }

    @Override
    public final void unsubscribe() {
        this.composite.unsubscribe();
    }

    @Override
    public final Subscription schedule(Action action) {
        if (this.composite.unsubscribed) return Subscriptions.EMPTY_SUBSCRIPTION;
        ComputationWorker computationWorker = this.executor;
        // Kind 1 rechecks composite when the action runs, so an action queued before unsubscribe
        // is skipped.
        ScheduledAction scheduledAction = new ScheduledAction(this, action, 1);
        SubscriptionSet queue = this.ioQueue;
        // looks up the plugin hook before scheduling
        Plugins.INSTANCE.getHook();
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(scheduledAction, queue);
        // The runnable joins ioQueue before it is submitted, so it is already tracked if it starts
        // at once; its future is attached after submission.
        queue.add(scheduledRunnable);
        scheduledRunnable.addFuture(computationWorker.executor.submit(scheduledRunnable));
        return scheduledRunnable;
    }

    // The delay is always 300 ms, whatever delay and unit are passed.
    @Override
    public final Subscription scheduleDelayed(Action action, long delay, TimeUnit timeUnit) {
        TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
        if (this.composite.unsubscribed) return Subscriptions.EMPTY_SUBSCRIPTION;
        ComputationWorker computationWorker = this.executor;
        // The action must be a DelayedAction or the cast throws ClassCastException. Kind 2 gives
        // it the same run-time unsubscribe check as kind 1.
        ScheduledAction scheduledAction = new ScheduledAction(this, (DelayedAction) action, 2);
        SubscriptionSet queue = this.timedQueue;
        Plugins.INSTANCE.getHook();
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(scheduledAction, queue, false);
        queue.add(scheduledRunnable);
        // The runnable goes through the executor's schedule rather than submit, so the fixed delay
        // applies before it runs.
        scheduledRunnable.addFuture(computationWorker.executor.schedule(scheduledRunnable, 300L, timeUnit2));
        return scheduledRunnable;
    }
}
