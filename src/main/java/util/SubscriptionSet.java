package util;

import java.util.LinkedList;
import java.util.List;

import ads.Subscription;

/**
 * Subscriptions that end together: once this set is unsubscribed, every held subscription is
 * unsubscribed and any later one is unsubscribed as soon as it is added.
 */
public final class SubscriptionSet implements Subscription {

    /** 0 for a queue of scheduled work, 1 for a composite of workers. */
    public final int kind;

    public List<Subscription> subscriptions;

    public volatile boolean unsubscribed;

    public SubscriptionSet(int kind) {
        this.kind = kind;
    }

    public void add(Subscription subscription) {
        if (subscription.isUnsubscribed()) {
            return;
        }
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    List<Subscription> list = subscriptions;
                    if (list == null) {
                        list = new LinkedList<>();
                        subscriptions = list;
                    }
                    list.add(subscription);
                    return;
                }
            }
        }
        subscription.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        if (unsubscribed) {
            return;
        }
        List<Subscription> list;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
            list = subscriptions;
            subscriptions = null;
        }
        if (list == null) {
            return;
        }
        for (Subscription subscription : list) {
            subscription.unsubscribe();
        }
    }
}
