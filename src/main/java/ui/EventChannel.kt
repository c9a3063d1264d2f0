package ui

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-off events from a view model to its screen, buffered up to [capacity] while no screen
 * collects them; each event is delivered once. The search results view model takes it as its
 * marker manager, whose marker events it carries.
 */
class EventChannel(val capacity: Int) : markers.MarkerManagerImpl() {

    private val channel = Channel<Any>(capacity)

    /** Sends [event]; false when the buffer is full. */
    fun send(event: Any): Boolean = channel.trySend(event).isSuccess

    /** The events sent, each to one collector. */
    val events: Flow<Any>
        get() = channel.receiveAsFlow()
}
