package bm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The latest values of [flow1] and [flow2], passed through [transform] each time one of them
 * emits (once both have emitted).
 */
class f0_2<T1, T2, R>(
    private val flow1: Flow<T1>,
    private val flow2: Flow<T2>,
    private val transform: suspend (T1, T2) -> R,
) : Flow<R> {

    override suspend fun collect(collector: FlowCollector<R>) {
        combine(flow1, flow2) { value1, value2 -> transform(value1, value2) }.collect(collector)
    }
}
