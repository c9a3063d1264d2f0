package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow that emits [value] once to each collector and completes: the constant flows of the
 * list screens. [kind] is the variant tag some callers build it with.
 */
class LambdaFlow<T>(private val value: T, val kind: Int = 0) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        collector.emit(value)
    }
}
