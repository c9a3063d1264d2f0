/*
 * Builds the ads list state from the chosen sort order, availability filter, ad count, open
 * collection and list mode. It reads the current ad selection and the user's collections, passes
 * them with the filters to listBuilder, and wraps the result in ListEmpty.
 */
package ads.list

import app.count.AdsCollectionInfo
import kotlinx.coroutines.flow.first
import search.results.ListEmpty
import ui.filters.AvailabilityModel
import ui.filters.SortOrderUiModel

internal suspend fun AdsListViewModelState.buildCollectionList(
    sortOrder: SortOrderUiModel,
    availability: AvailabilityModel,
    adCount: Int,
    collection: AdsCollectionInfo?,
    mode: AdsListMode,
): ListEmpty {
    // Only Browse turns selection off; Select and Edit both build the list in selecting mode.
    val isSelecting = when (mode) {
        AdsListMode.Browse -> false
        is AdsListMode.Select, is AdsListMode.Edit -> true
    }
    val builder = listBuilder
    val sort = sortOrder.value
    val availabilityValue = availability.value
    val collectionId = collection?.id
    val selectedIds = adSelection.selectedIds()
    val user = userRepository.getUser()
    // only the current snapshot of the user's collections is needed
    val collections = collectionRepository.observeCollections(user.id).first()
    return ListEmpty(
        builder.build(
            sort,
            adCount,
            isSelecting,
            availabilityValue,
            collectionId,
            selectedIds,
            collections,
        ),
    )
}
