/*
 * Turns a delegate provider into a lazily built single instance. The first get calls the delegate
 * under a lock, stores the result, and drops the delegate. Later calls return the stored value
 * without locking. The UNINITIALIZED sentinel lets null count as a stored value.
 */
package app.scoped;

import inject.Provider;

public final class ScopedProvider
implements Provider {
    public static final Object UNINITIALIZED = new Object();
    /**
     * Both fields are volatile so the unlocked read in get sees a fully published instance.
     */
    public volatile DelegateProvider delegate;
    public volatile Object instance;

    public static Provider of(DelegateProvider delegateProvider) {
        // A provider that is already scoped is returned as it is, so it is never wrapped twice.
        if ((Object)delegateProvider instanceof ScopedProvider) {
            return delegateProvider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.delegate = delegateProvider;
        return scopedProvider;
    }

    // Double-checked lazy initialization; the delegate is dropped once the value is cached.
    @Override
    public Object get() {
        Object result;
        Object current = this.instance;
        if (current == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    Object latest = this.instance;
                    // Java locks are reentrant, so delegate.get can call back into this get on the
                    // same thread and store an instance first. A different result from that nested
                    // call is treated as a circular dependency.
                    if (latest != UNINITIALIZED && latest != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + latest + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Clearing the delegate releases it once the value is cached. Later calls
                    // never reach this branch again.
                    this.delegate = null;
                }
            }
        } else {
            result = current;
        }
        return result;
    }
}
