package disposables;

import ads.ContactAgencyViewModelFactory;
import ads.Disposable;

/**
 * Marker value held by a reference once it has been disposed.
 */
public enum DisposedSentinel implements Disposable, ContactAgencyViewModelFactory {
    /**
     * A single shared instance, so disposed state can be checked by identity.
     */
    INSTANCE;

    @Override
    public final boolean isDisposed() {
        return true;
    }

    @Override
    public final void dispose() {
        // Nothing to release.
    }

    @Override
    public final boolean isUnsubscribed() {
        return true;
    }

    @Override
    public final void unsubscribe() {
        // Nothing to release.
    }
}
