package bm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of a state: it can be collected and read, while [a] is the state it reads,
 * which its owner may still write.
 */
class k0_2(@JvmField val a: StateFlow<Any?>) : StateFlow<Any?> by a {
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing = a.collect(collector)
}
