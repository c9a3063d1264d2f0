package lazyprovider;

import inject.DoubleCheck;
import javax.inject.Provider;
import lazyvalue.LazyValue;

/**
 * A {@link LazyValue} over a provider: the provider is asked once, on the first {@link #get()},
 * under a lock, and the same instance is returned afterwards.
 */
public final class ProviderBackedLazy<T> implements LazyValue<T> {
    private final DoubleCheck<T> value;

    public ProviderBackedLazy(Provider<T> provider) {
        this.value = new DoubleCheck<>(provider);
    }

    @Override
    public T get() {
        return value.get();
    }
}
