package flows

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of a state flow; same as [flow.EventFlowHolder].
 */
class EventFlowHolder(flow: StateFlow<Any?>) : flow.EventFlowHolder(flow)
