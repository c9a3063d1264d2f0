package providers;

/**
 * Untyped provider the components hold for each binding; a Dagger provider, so Dagger's
 * DoubleCheck and SingleCheck can wrap it.
 */
public interface InstanceProvider extends dagger.internal.Provider<Object> {
    @Override
    Object get();
}
