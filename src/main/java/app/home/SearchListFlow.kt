package app.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.SearchListType
import search4.CardItem
import search4.SavedSearch2
import search4.SearchType

/**
 * The home card of the searches of [upstream] ([type] tells which ones), titled [titleRes]: the
 * searches pass through [mapper] first, and no card is shown (null) when none is left. The card
 * offers "show all" once it is full ([MAX_SEARCHES] searches).
 */
class SearchListFlow(
    private val upstream: Flow<List<Any?>>,
    val viewModel: HomeViewModel,
    private val mapper: (Any?) -> Any?,
    private val type: SearchListType,
    private val titleRes: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { searches ->
            val cards = (mapper(searches) as? List<*>).orEmpty().filterIsInstance<SavedSearch2>()
            collector.emit(
                if (cards.isEmpty()) {
                    null
                } else {
                    CardItem(
                        searches = cards,
                        searchType = if (type == SearchListType.SAVED) SearchType.Saved else SearchType.Recent,
                        isShowAllEnabled = cards.size >= MAX_SEARCHES,
                        titleList = titleRes,
                    )
                }
            )
        }
    }

    private companion object {
        const val MAX_SEARCHES = 4
    }
}
