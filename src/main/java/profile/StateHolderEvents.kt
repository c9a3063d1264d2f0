package profile

import app.core.TaskWrapper
import flow.EventFlowHolder
import kotlinx.coroutines.flow.StateFlow

/**
 * The start and stop events of a state holder (a TaskWrapper of kind 15), read-only, as the
 * fragment's event collector reads them.
 */
@Suppress("UNCHECKED_CAST")
val TaskWrapper.eventFlow: EventFlowHolder
    get() = EventFlowHolder(second as StateFlow<Any?>)
