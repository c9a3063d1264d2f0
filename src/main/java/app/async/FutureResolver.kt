package app.async

import androidx.concurrent.futures.b_2

/**
 * Wires a piece of work to the [completer] of a future, as CallbackToFutureAdapter's resolver
 * does; the value returned labels the future in its toString.
 */
interface FutureResolver {
    fun toListenableFuture(completer: b_2): Any
}
