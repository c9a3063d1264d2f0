package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow of values that sends them to a [FlowCollector2] when collected. [c] is the form the
 * Java sources implement and [collect] the flow's own; each calls the other, so an implementation
 * overrides one of them.
 */
interface FlowSource : Flow<Any?> {

    /** Collects this source into [collector]; the result is the coroutine's outcome. */
    suspend fun c(collector: FlowCollector2<Any?>): Any? {
        collect(collector)
        return Unit
    }

    /** Collects this source into [collector], through [c]. */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        c(collector as? FlowCollector2<Any?> ?: FlowCollector2 { value -> collector.emit(value) })
    }
}
