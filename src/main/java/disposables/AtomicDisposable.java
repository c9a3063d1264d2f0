package disposables;

import ads.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one Disposable; once disposed, the reference stays at DisposedSentinel.
 */
public final class AtomicDisposable extends AtomicReference<Disposable> implements Disposable {
    private static final long serialVersionUID = 995205034283130269L;

    @Override
    public final boolean isDisposed() {
        return get() == DisposedSentinel.INSTANCE;
    }

    @Override
    public final void dispose() {
        Disposable disposable;
        // getAndSet makes sure only one caller gets the previous value, so concurrent calls
        // dispose the held value at most once.
        if (get() == DisposedSentinel.INSTANCE || (disposable = getAndSet(DisposedSentinel.INSTANCE)) == null || disposable == DisposedSentinel.INSTANCE) {
            return;
        }
        disposable.dispose();
    }

    /**
     * Same as isDisposed, for callers that hold this as a subscription.
     */
    public final boolean isUnsubscribed() {
        return isDisposed();
    }

    /**
     * Same as dispose, for callers that hold this as a subscription.
     */
    public final void unsubscribe() {
        dispose();
    }
}
