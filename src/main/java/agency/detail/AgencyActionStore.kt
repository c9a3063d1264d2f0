package agency.detail

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The actions the agency screen dispatches after a result (a login, a picked event): each one
 * waits in [actions] for the part of the screen that holds the value it acts on (a paging event,
 * a count). Any one-argument function is an action; it casts the value to the type it expects.
 */
class AgencyActionStore {
    private val pending = MutableSharedFlow<Function1<Nothing, Any?>>(extraBufferCapacity = 16)

    /** The dispatched actions, in order. */
    val actions: SharedFlow<Function1<Nothing, Any?>> = pending.asSharedFlow()

    /** Queues [action]; with the buffer full the oldest waiting actions are kept and this one is dropped. */
    fun dispatch(action: Function1<Nothing, Any?>) {
        pending.tryEmit(action)
    }
}
