package lazyvalue

/** A dependency built on first use, read through [getValue]. */
interface LazyDelegate : LazyValue<Any?> {
    /** The dependency, built on the first call. */
    fun getValue(): Any? = get()
}
