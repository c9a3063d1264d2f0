package bm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of a state: it can be collected and read, while [a] is the state it reads,
 * which its owner may still write. The same read-only view that the saved search screens hold as
 * [app.flow.EventFlowHolder].
 */
open class k0_2(a: StateFlow<Any?>) : app.flow.EventFlowHolder(a) {
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing = a.collect(collector)
}
