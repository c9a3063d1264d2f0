package retry

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A stream of one-off events that can be posted from any thread without suspending: events are
 * buffered for collectors, and an event posted while the buffer is full is dropped.
 */
class EventStream<T> {

    private val flow = MutableSharedFlow<T>(extraBufferCapacity = 16)

    /** The events, for the screen to collect. */
    val events: SharedFlow<T> = flow.asSharedFlow()

    /** Posts [value] to the collectors. */
    fun emit(value: T) {
        flow.tryEmit(value)
    }
}
