package providers;

/**
 * A typed provider of a binding, as the view model map of a view-model component holds them: a
 * Dagger provider, so each get asks the binding anew (or returns its scoped instance).
 */
public interface Provider<T> extends dagger.internal.Provider<T> {
}
