package inject

/**
 * Wraps [provider] so that its value is built once, under a lock, on the first [get], and that
 * same instance is returned afterwards. Serves both as a scoped provider and as a Lazy.
 */
class DoubleCheck<T>(provider: javax.inject.Provider<T>) : Provider<T>, dagger.Lazy<T> {

    @Volatile
    private var provider: javax.inject.Provider<T>? = provider

    @Volatile
    private var instance: Any? = UNINITIALIZED

    override fun get(): T {
        val current = instance
        if (current !== UNINITIALIZED) return current as T
        synchronized(this) {
            if (instance === UNINITIALIZED) {
                instance = provider!!.get()
                // The value is kept now; the provider is dropped so what it holds can be collected.
                provider = null
            }
            return instance as T
        }
    }

    private companion object {
        val UNINITIALIZED = Any()
    }
}
