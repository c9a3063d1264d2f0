/*
 * Runs the repository call for a tapped collection's id after emitting Loading. On success it logs
 * a deletion event with the id and name, clears the saved collection key and emits
 * CollectionDeleted; on error it emits EmptyNavigationEvent.
 */
package ads.list

import ad.detail2.RenveLioCollectionDeletedEvent
import app.count.AdsCollectionInfo
import app.usecase.Result2

internal suspend fun AdsListViewModelState.clickAdsCollection(
    uiState: AdsCollectionInfo,
) {
    val status = uiState.id

    _eventFlow.value = UiEvent.Loading

    val result = collectionRepository.execute(status)
    if (result is Result2.Success<*>) {
        val name = uiState.name
        analytics.execute(
            RenveLioCollectionDeletedEvent(status, name),
        )
        savedState.put(null, "key_ads_collection")
        _eventFlow.value = UiEvent.CollectionDeleted(name)
    }
    // Any other result leaves Loading as the last event.
    if (result is Result2.ErrorState) {
        _eventFlow.value = UiEvent.EmptyNavigationEvent
    }
}
