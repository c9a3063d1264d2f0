package flowsupport

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow whose elements [producer] emits each time the flow is collected: the producer is a
 * suspending function of the collector (a `suspend FlowCollector.() -> Unit`), as `flow { }` takes.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class ChannelFactory(private val producer: Function2<*, *, *>) : AbstractFlow<Any?>() {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collectSafely(collector: FlowCollector<Any?>) {
        (producer as suspend FlowCollector<Any?>.() -> Unit).invoke(collector)
    }
}
