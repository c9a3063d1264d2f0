package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of a state flow, as the saved search screens hold it; same as
 * [flow.EventFlowHolder].
 */
open class EventFlowHolder(flow: StateFlow<Any?>) : flow.EventFlowHolder(flow) {

    /** The state flow observed, the owner's [EventFlow] when it gave one. */
    @JvmField
    val a: StateFlow<Any?> = flow

    /**
     * Sends every state to [collector] until the collecting coroutine is cancelled; a state flow
     * never completes.
     */
    suspend fun c(collector: FlowCollector<Any?>): Any? = collect(collector)
}
