package app.coroutines

import java.util.function.Consumer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Where the indexed values of a channel go (kind 0 of [TaggedCollector]): each one is first
 * emitted to [lifecycleCollector], then handed to [resultSink].
 */
interface IndexedValueTarget {
    val lifecycleCollector: FlowCollector<IndexedValue<*>>
    val resultSink: Consumer<IndexedValue<*>>
}
