package providers;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Scopes a provider to its component: the wrapped provider is asked once, under a lock, and
 * the same instance is returned afterwards.
 */
public final class ScopedProviders {
    private ScopedProviders() {
    }

    public static InstanceProvider wrap(InstanceProvider provider) {
        final Provider<Object> scoped = DoubleCheck.provider(provider);
        if (scoped == provider) {
            return provider;
        }
        return scoped::get;
    }
}
