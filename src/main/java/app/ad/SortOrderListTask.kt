package app.ad

import ad.mapping.SortOrderItem
import app.di.SortOptions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import search.SearchResultsSortingList
import ui.filters.SortOrderUiModel

/**
 * The body of the sort order list use case, run on the I/O dispatcher: the sort options of the
 * ads list for the search [id], in the order the sort picker shows them. Read from the server
 * ([AdsLoadMode.REMOTE]) a list offers only the options that the search requests can map; read
 * locally every option is offered. [owner] is the use case that started it; [continuation] is
 * the coroutine's own, null when the block is handed to a dispatcher.
 */
class SortOrderListTask(
    private val owner: Any?,
    private val mode: AdsLoadMode,
    private val id: String,
    private val continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val options: List<SortOrderItem> = listOf(
            SortOptions.relevanceSort,
            SortOptions.maxPriceSort,
            SortOptions.minPriceSort,
            SortOptions.surfaceSort,
            SortOptions.bedroomsSort,
            SortOptions.recentSort,
        )
        val items = ArrayList<SortOrderUiModel>()
        for (option in options) {
            // The relevance order is the server's default and keeps no remote mapping, so it is
            // offered in both modes.
            if (mode == AdsLoadMode.REMOTE && option.remote == null && !option.isDefault) continue
            items.add(SortOrderUiModel(option.id, option.remote?.of, option.remote?.od))
        }
        return SearchResultsSortingList(items)
    }
}
