package store

/**
 * Turns a state into the next one.
 */
fun interface Reducer<S> {

    fun reduce(state: S): S
}
