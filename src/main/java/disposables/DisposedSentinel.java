package disposables;

import ads.Disposable;

/**
 * Marker value held by a reference once it has been disposed.
 */
public enum DisposedSentinel implements Disposable {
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
}
