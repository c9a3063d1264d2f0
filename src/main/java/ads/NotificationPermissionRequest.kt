package ads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow that emits its fixed [value] once to every collector and then completes. The
 * listing coroutines hand it out in place of a query (kind 5) when there is nothing to load, such
 * as the empty list for a user who is not logged in.
 */
class NotificationPermissionRequest(
    val value: Any?,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(value)
    }
}
