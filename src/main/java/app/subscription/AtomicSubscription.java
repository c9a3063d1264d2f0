/*
 * A subscription whose state lives in one atomic reference, in one of two modes chosen by type.
 * Type 0 holds a SubscriptionAction in a plain AtomicReference and marks disposal by swapping in
 * the shared DISPOSED consumer. The other mode delegates isUnsubscribed and unsubscribe to an
 * AtomicDisposable. replace works on the AtomicDisposable and swaps in a new subscription with a
 * compare-and-set loop. It unsubscribes whatever the new value displaced, or unsubscribes the new
 * value itself if the holder is already disposed.
 */
package app.subscription;

import actions.ActionConsumer;
import actions.SubscriptionAction;
import ads.ContactAgencyViewModelFactory;
import disposables.AtomicDisposable;
import disposables.DisposedSentinel;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicSubscription implements ContactAgencyViewModelFactory {
    public static final ActionConsumer DISPOSED = new ActionConsumer(1);
    public final int type;
    public final AtomicReference subscription;

    public AtomicSubscription(final int type) {
        this.type = type;
        // Only type 1 stores an AtomicDisposable; every other type gets a plain AtomicReference.
        switch (type) {
            default: {
                this.subscription = new AtomicReference();
                return;
            }
            case 1: {
                this.subscription = new AtomicDisposable();
                return;
            }
        }
    }

    @Override
    public final boolean isUnsubscribed() {
        switch (this.type) {
            default: {
                return ((AtomicDisposable)this.subscription).isUnsubscribed();
            }
            case 0: {
                return this.subscription.get() == AtomicSubscription.DISPOSED;
            }
        }
    }

    public void replace(final ContactAgencyViewModelFactory s) {
        if (s == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        AtomicReference subscription;
        ContactAgencyViewModelFactory previous;
        do {
            subscription = (AtomicDisposable)this.subscription;
            previous = (ContactAgencyViewModelFactory) subscription.get();
            // If the holder is already disposed, the incoming subscription is unsubscribed at once
            // instead of being stored.
            if (previous == DisposedSentinel.INSTANCE) {
                s.unsubscribe();
                return;
            }
        } while (!subscription.compareAndSet(previous, s));
        // Previous is null on the first replace, so there is nothing to release.
        if (previous != null) {
            previous.unsubscribe();
        }
    }

    @Override
    public final void unsubscribe() {
        switch (this.type) {
            default: {
                ((AtomicDisposable)this.subscription).unsubscribe();
                return;
            }
            case 0: {
                AtomicReference subscription = this.subscription;
                SubscriptionAction current = (SubscriptionAction) subscription.get();
                ActionConsumer disposed = AtomicSubscription.DISPOSED;
                // getAndSet makes disposal one-shot. Among racing callers, only the one that
                // receives the non-DISPOSED previous action runs its call().
                if (current != disposed) {
                    SubscriptionAction previous = (SubscriptionAction) subscription.getAndSet(disposed);
                    if (previous != null && previous != disposed) {
                        previous.call();
                    }
                }
                return;
            }
        }
    }
}
