/*
 * Subscription that always reports itself as unsubscribed and whose unsubscribe does nothing.
 */
package app.subscription;

import ads.ContactAgencyViewModelFactory;

public final class EmptySubscription implements ContactAgencyViewModelFactory {
    @Override
    public final boolean isUnsubscribed() {
        return true;
    }

    @Override
    public final void unsubscribe() {
    }
}
