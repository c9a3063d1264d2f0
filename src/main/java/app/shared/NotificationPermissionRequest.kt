package app.shared

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow whose values are emitted by [block], run anew for every collector.
 */
class NotificationPermissionRequest(
    private val block: suspend (FlowCollector<Any?>) -> Unit,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        block(collector)
    }
}
