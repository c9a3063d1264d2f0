package base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A screen view model that sends one-off events (ui events, navigation) to its screen.
 */
abstract class CoroutineViewModel : ViewModel() {

    /**
     * Events wait in the buffer until the screen collects them; each one is delivered once.
     */
    private val eventChannel = Channel<Any>(Channel.BUFFERED)

    /** The events sent by [sendEvent], in order. */
    val routeFlow: Flow<Any> = eventChannel.receiveAsFlow()

    /**
     * Sends [event] without suspending; an event the full buffer cannot take is dropped.
     */
    fun sendEvent(event: Any) {
        eventChannel.trySend(event)
    }
}
