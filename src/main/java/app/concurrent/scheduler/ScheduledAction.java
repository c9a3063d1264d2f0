/*
 * Wraps an action together with an owner and dispatches on kind when run. Kinds 0 to 2 run the
 * action only while the owning worker's composite is still subscribed. Kind 3 runs the action and
 * then unsubscribes the owner. Any other kind passes the owner as a success value to a
 * ResultEmitter.
 */
package app.concurrent.scheduler;

import actions.Action;

import ads.ResultEmitter;
import ads.Subscription;
import ads.Worker;

import operators.DelayedAction;

public final class ScheduledAction implements Action {

    // selects which owner and action types call() works with
    public final int kind;
    public final Object action;
    public final Object owner;

    public ScheduledAction(Worker worker, Action action, int kind) {
        this.kind = kind;
        this.owner = worker;
        this.action = action;
    }

    /**
     * The argument order differs from the worker constructor, and this one accepts any owner,
     * which the default branch needs.
     */
    public ScheduledAction(int kind, Object action, Object owner) {
        this.kind = kind;
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void call() {
        switch (this.kind) {
            case 0:
                if (!((EventLoopWorker) this.owner).composite.unsubscribed) {
                    ((Action) this.action).call();
                }
                return;
            case 1:
                if (!((IoWorker) this.owner).composite.unsubscribed) {
                    ((Action) this.action).call();
                }
                return;
            case 2:
                if (!((IoWorker) this.owner).composite.unsubscribed) {
                    ((DelayedAction) this.action).call();
                }
                return;
            case 3: {
                Subscription subscriber = (Worker) this.owner;
                try {
                    ((Action) this.action).call();
                }

                finally {
                    // This is in finally, so the owner is unsubscribed even when the action
                    // throws.
                    subscriber.unsubscribe();
                }

                return;
            }
            default: {
                ResultEmitter emitter = (ResultEmitter) this.action;
                try {
                    // A throwable from onSuccess goes to onError on the same emitter.
                    emitter.onSuccess(this.owner);
                }

                catch (Throwable error) {
                    emitter.onError(error);
                }

                return;
            }
        }
    }
}
