package common

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the non-null values of a flow on to [downstream]; nulls, such as the empty start of a
 * state flow, are skipped. [kind] tags the call site that built the collector.
 */
class DelegatingCollector(
    private val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            downstream.emit(value)
        }
    }
}
