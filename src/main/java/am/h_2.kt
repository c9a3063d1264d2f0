package am

import kotlinx.coroutines.channels.SendChannel

/**
 * Offers [element] without waiting: it is dropped when the channel is full or closed, so a burst of
 * signals collapses into the ones the receiver has room for.
 */
fun <E> SendChannel<E>.f(element: E) {
    trySend(element)
}
