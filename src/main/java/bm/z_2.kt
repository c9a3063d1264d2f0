package bm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * [upstream] with its failure handed to [action], which may emit fallback values in place of the
 * missing ones; cancellation is not caught.
 */
class z_2(
    private val upstream: Flow<Any?>,
    private val action: suspend (FlowCollector<Any?>, Throwable) -> Unit,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.catch { error -> action(this, error) }.collect(collector)
    }

    /** Collects this flow into [collector]. */
    suspend fun c(collector: FlowCollector<Any?>) = collect(collector)
}
