package ads

/**
 * Work run with the receiver it reports its result to.
 */
fun interface ResultCallback<T> {
    fun accept(emitter: T)
}
