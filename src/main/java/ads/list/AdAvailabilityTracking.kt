package ads.list

import ad.mapping.AvailabilityItem
import ads.AdsRepository
import app.ad.AdsLoadMode
import app.ad.SortOrderListTask
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import search.SearchResultsSortingList
import ui.filters.AvailabilityModel
import ui.filters.SortOrderUiModel

/*
 * What the saved ads list reports when it loads: its sort order (criteria and direction) and its
 * availability filter, read through the names the load collector uses.
 */

/**
 * The sort order [sortOrderKey] among the sort options the list offers when read in [mode]: a
 * list holding that option, or empty when the list does not offer it. A failure is an error
 * result rather than thrown, except for cancellation.
 */
suspend fun AdsRepository.getAds(sortOrderKey: String, mode: AdsLoadMode): Result2<SearchResultsSortingList> = try {
    val options = coroutineScope { SortOrderListTask(this@getAds, mode, sortOrderKey, null).invoke(this) }
        as SearchResultsSortingList
    Success(SearchResultsSortingList(ArrayList(options.items.filter { it.key == sortOrderKey })))
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    ErrorState(e)
}

/** The key of the sort order. */
val SortOrderUiModel.id: String
    get() = key

/**
 * Whether the order is a sort the list keeps for its requests: one with a criteria to sort on (the
 * relevance order has none; it is the server's own).
 */
val SortOrderUiModel.isSaved: Boolean
    get() = field != null

/** The texts of a sort order: its criteria ([primaryText]) and direction ([secondaryText]). */
class SortOrderDetails(val primaryText: String?, val secondaryText: String?)

/** The criteria and direction of the sort order. */
val SortOrderUiModel.details: SortOrderDetails?
    get() = SortOrderDetails(field, direction)

/** The key of the availability filter. */
val AvailabilityModel.id: String
    get() = key

/** The key of the availability. */
val AvailabilityItem.id: String
    get() = itemId

/** The availability as the analytics name it ("all", "available", "not_available"). */
val AvailabilityItem.name: String
    get() = analytics

/** The availabilities the list can be filtered by. */
val AdsListViewModel.adAvailabilityRepository: AvailabilitySelection
    get() = selection

/** The availabilities to pick from, in the order the picker lists them. */
fun AvailabilitySelection.getAdAvailabilityItems(): List<AvailabilityItem> = getSelectedItems()

/** The ads of the list state; none while an ad's change is pending. */
val AdsListState.items: List<Any?>
    get() = (this as? WithAds)?.items ?: emptyList()
