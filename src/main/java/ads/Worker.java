package ads;

import actions.Action;

import java.util.concurrent.TimeUnit;

/**
 * Runs actions in order on one thread of a scheduler; unsubscribing the worker drops the actions
 * not yet run.
 */
public abstract class Worker implements Subscription {
    public abstract Subscription schedule(Action action);

    public abstract Subscription scheduleDelayed(Action action, long delay, TimeUnit timeUnit);

    /** Adds {@code action} behind the actions already queued on this worker, as {@link #schedule} does. */
    public Subscription add(Action action) {
        return schedule(action);
    }
}
