/*
 * Ends a subscription once and drops it from the set that tracks it; the inherited boolean records
 * that this has happened.
 */
package app.concurrent.scheduler;

import ads.Subscription;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import util.SubscriptionSet;

/**
 * Removes subscription from parent, once, and unsubscribes it.
 */
public final class Unsubscriber extends AtomicBoolean implements Subscription {

    public final Subscription subscription;
    public final SubscriptionSet parent;

    public Unsubscriber(Subscription subscription, SubscriptionSet parent) {
        this.subscription = subscription;
        this.parent = parent;
    }

    @Override
    public boolean isUnsubscribed() {
        return get();
    }

    @Override
    public void unsubscribe() {
        // Only the first caller flips false to true and goes on; repeated or concurrent calls do
        // nothing.
        if (compareAndSet(false, true)) {
            SubscriptionSet set = this.parent;
            // Removal happens under the parent's monitor; a null list is skipped, and
            // unsubscribing runs after the lock is released.
            synchronized (set) {
                List<Subscription> list = set.subscriptions;
                if (list != null) {
                    list.remove(this.subscription);
                }
            }
            this.subscription.unsubscribe();
        }
    }
}
