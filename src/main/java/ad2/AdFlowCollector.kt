package ad2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the ads a status query of [repository]'s device store emits on to [downstream]; the
 * [variant] tells which list the operator flow collects (2: the user's ads of one status), and
 * every variant hands the rows on as they are read.
 */
class AdFlowCollector(
    private val downstream: FlowCollector<Any?>,
    val repository: Any?,
    val variant: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
