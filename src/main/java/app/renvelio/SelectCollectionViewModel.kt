package app.renvelio

import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import app.continuations.RenveLioRepository
import app.main.RouteViewModel
import app.navigation.CloseScreen
import app.storage.CollectionsStore
import app.usecase.FeatureFlags
import app.usecases.CollectionUseCase
import app.usecases.CombinedUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The sheet that puts the ad [adId] in the user's collections, opened from [entryPoint]. The
 * collections the user ticks start as the ones kept for the ad in [collectionsStore], and are
 * kept there again when the sheet is confirmed. The collections themselves come from
 * [renveLioRepository]; [addUseCase] and [removeUseCase] reach the saved ads of the collections.
 */
class SelectCollectionViewModel(
    val adId: String,
    val entryPoint: EntryPoint,
    val analyticsManager: AnalyticsManager,
    val featureFlags: FeatureFlags,
    val renveLioRepository: RenveLioRepository,
    private val collectionsStore: CollectionsStore,
    val addUseCase: CombinedUseCase,
    val removeUseCase: CollectionUseCase,
) : RouteViewModel() {

    private val mutableSelectedIds = MutableStateFlow(collectionsStore.selectionOf(adId))

    /** The ids of the collections ticked for the ad. */
    val selectedIds: StateFlow<Set<String>> = mutableSelectedIds.asStateFlow()

    /** Ticks the collection [collectionId], or unticks it when it was ticked. */
    fun onCollectionToggled(collectionId: String) {
        val selected = mutableSelectedIds.value
        mutableSelectedIds.value = if (collectionId in selected) selected - collectionId else selected + collectionId
    }

    /** Keeps the ticked collections for the ad and closes the sheet. */
    fun onConfirm() {
        collectionsStore.setSelection(adId, mutableSelectedIds.value)
        sendRoute(CloseScreen)
    }
}
