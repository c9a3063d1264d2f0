package flowutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * A flow of the values of [source] that are set: a saved-state value reads null until it is first
 * written, and those nulls are skipped. [kind] names the call site that builds it.
 */
class WrappedFlow<T : Any>(
    private val source: Flow<T?>,
    val kind: Int,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        source.filterNotNull().collect(collector)
    }
}
