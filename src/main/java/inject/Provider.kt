package inject

/**
 * Supplies instances of [T] for dependency injection.
 */
interface Provider<T> : javax.inject.Provider<T>
