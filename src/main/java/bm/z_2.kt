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

    /** The map of kind 3: what each value of the upstream is replaced by; null for a catch. */
    private var transform: (suspend (Any?) -> Any?)? = null

    /**
     * [upstream] with each value replaced by what [transform] gives for it ([kind] 3, the only
     * kind built this way); a failure of the upstream goes on to the collector.
     */
    constructor(upstream: Flow<Any?>, transform: suspend (Any?) -> Any?, kind: Int) :
        this(upstream, { _, error -> throw error }) {
        require(kind == 3) { "Unknown flow kind $kind" }
        this.transform = transform
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val map = transform
        if (map != null) {
            upstream.collect { value -> collector.emit(map(value)) }
            return
        }
        upstream.catch { error -> action(this, error) }.collect(collector)
    }

    /** Collects this flow into [collector]. */
    suspend fun c(collector: FlowCollector<Any?>) = collect(collector)
}
