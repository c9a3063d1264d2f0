package refresh

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Asks a loader to refresh: each signal offered to [events] asks for one refresh, and collectors of
 * [events] refresh on each signal they get.
 */
class RefreshTrigger {

    val events = Signals()

    /** The refresh signals as a flow; [offer] drops the signal when no collector can take it. */
    class Signals private constructor(private val flow: MutableSharedFlow<Unit>) : Flow<Unit> by flow {

        constructor() : this(MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST))

        /** Sends [signal] without waiting; false when it could not be taken. */
        fun offer(signal: Unit): Boolean = flow.tryEmit(signal)
    }
}
