package observation

/**
 * Told of every state object that is read while it observes.
 */
fun interface StateReadObserver {
    fun onRead(value: Any?)
}
