package locality

import common.ValueHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The searches of [upstream] for a home search card, each listed once: the first time a search
 * shows up wins, as the rows of the searches list once [pagingSource] holds its mapper, and [kind] the card's number
 * (1 recent searches, 2 saved searches).
 */
class LocalityFlow(
    private val upstream: Flow<List<Any?>>,
    val pagingSource: ValueHolder,
    val kind: Int,
) : Flow<List<Any?>> {
    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        upstream.collect { searches ->
            // The searches list's records become the list's rows, as the searches list shows them.
            val helper = pagingSource.first as? app.core.ProfileHelper
            collector.emit(if (helper == null) searches.distinct() else app.filter.GroupItem(0, helper.toSearchItems(searches.distinct()), false).searches)
        }
    }
}
