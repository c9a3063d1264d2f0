package app.async


/**
 * Wires a piece of work to the [completer] of a future, as CallbackToFutureAdapter's resolver
 * does; the value returned labels the future in its toString.
 */
interface FutureResolver {
    fun toListenableFuture(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>): Any
}
