package inject

/**
 * Supplies instances of [T] for dependency injection; a Dagger provider, so the components can
 * wrap it in DoubleCheck or SingleCheck.
 */
interface Provider<T> : dagger.internal.Provider<T>
