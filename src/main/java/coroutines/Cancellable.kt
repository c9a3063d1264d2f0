package coroutines

/**
 * A pending piece of work that can be withdrawn before it runs.
 */
interface Cancellable {
    fun cancel()
}
