package flow

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of a state flow, handed out to observers while the owner keeps the writable one.
 */
open class EventFlowHolder(@JvmField val flow: StateFlow<Any?>) : Flow2, StateFlow<Any?> by flow
