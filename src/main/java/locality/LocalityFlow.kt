package locality

import common.ValueHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The searches of [upstream] for a home search card, each listed once: the first time a search
 * shows up wins. [pagingSource] is the store the card pages through, and [kind] the card's number
 * (1 recent searches, 2 saved searches).
 */
class LocalityFlow(
    private val upstream: Flow<List<Any?>>,
    val pagingSource: ValueHolder,
    val kind: Int,
) : Flow<List<Any?>> {
    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        upstream.collect { searches -> collector.emit(searches.distinct()) }
    }
}
