package ads.list

import ad2.AdRepository
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.continuations.RenveLioRepository
import app.core.FilterCheckRepositories
import app.core.TaskWrapper
import app.main.RouteViewModel
import app.navigation.CloseScreen
import app.navigation.NavigationAction
import app.settings.AdUseCase
import events.SaveOrigin
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import saved.ads.CollectionAdCountContainsAd

/**
 * View model of the sheet that saves one ad into the user's collections. collectionId holds the
 * id of that ad (the queries bind it as the ad id) and adsListType the place the save started
 * from, which is reported along with it.
 */
class ModifyUserCollectionsViewModel(
    val collectionId: String,
    val adsListType: SaveOrigin,
    val renveLioStore: TaskWrapper,
    val filtersStore: FilterCheckRepositories,
    val collectionsRepository: RenveLioRepository,
    val adRepository: AdRepository,
    userUseCase: AdUseCase,
) : RouteViewModel() {

    /**
     * Raised while a sync of the selections runs; the sync clears it before reporting.
     */
    val mutableLoading = MutableStateFlow(false)

    val loading: StateFlow<Boolean>
        get() = mutableLoading

    /**
     * Set when the ad could not be added because a collection is full.
     */
    val messageState = MutableStateFlow<VisibleMessageState?>(null)

    /**
     * Set when adding or removing failed for any other reason.
     */
    val errorState = MutableStateFlow<UpdateFailed?>(null)

    /**
     * The user's collections, each flagged with whether it already holds the ad; read again for
     * every user change and every write to the collection tables.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val adsFlow: StateFlow<List<CollectionAdCountContainsAd>> =
        userUseCase.userFlow
            .transformLatest(CollectionsQueryLambda(this, 0))
            .map { rows -> (rows as? List<*>)?.filterIsInstance<CollectionAdCountContainsAd>() ?: emptyList() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The collections the user checked or unchecked in the sheet, by collection id; a collection
     * not in the map keeps whether it holds the ad.
     */
    val collectionSelections = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    /**
     * The sheet's state: every collection with its ad count and whether it holds the ad once the
     * user's changes are applied. totalAdCount counts the collections that hold the ad; the sheet
     * edits rather than adds when the ad is already in a collection.
     */
    val uiState: StateFlow<ModifyUserCollectionsUiState> =
        combine(adsFlow, collectionSelections) { collections, selections ->
            val entries = collections.map { row ->
                val collection = row.collectionWithAdsCount.collection
                AdsListNameAndAdCountFavoriteId(
                    collection.name,
                    row.collectionWithAdsCount.adsCount,
                    collection.id,
                    selections[collection.id] ?: row.adInCollection,
                )
            }
            ModifyUserCollectionsUiState(
                entries.count { it.containsAd },
                collections.any { it.adInCollection },
                entries,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ModifyUserCollectionsUiState(0, false, emptyList()))

    /** Records that the user checked ([selected]) or unchecked the collection [collectionId]. */
    fun onCollectionSelected(collectionId: String, selected: Boolean) {
        collectionSelections.value = collectionSelections.value + (collectionId to selected)
    }

    /**
     * Saves the user's changes: only the collections whose state differs from the stored one are
     * synced; without changes the sheet is closed.
     */
    fun onSaveClick() {
        val stored = adsFlow.value.associate { it.collectionWithAdsCount.collection.id to it.adInCollection }
        val changed = collectionSelections.value.filter { (collectionId, selected) -> stored[collectionId] != selected }
        if (changed.isEmpty()) {
            sendEvent(CloseScreen)
        } else {
            updateCollections(changed.mapKeys { it.key as Any? })
        }
    }

    /**
     * Adds the ad to the collections mapped to true and removes it from those mapped to false.
     */
    fun updateCollections(selections: Map<Any?, Boolean>) {
        if (selections.isEmpty()) return
        mutableLoading.value = true
        viewModelScope.launch(block = SyncCollectionsLambda(this, LinkedHashMap<Any?, Any?>(selections)))
    }

    override fun sendEvent(event: NavigationAction) {
        sendRoute(event)
    }

    /**
     * Builds the view model of the add or remove sheet from the arguments the sheet was opened
     * with, which name the ad and the place the save started from.
     */
    fun interface Factory {
        fun create(arguments: Bundle?): ModifyUserCollectionsViewModel
    }
}

/**
 * The name the collection lambdas give to [ModifyUserCollectionsViewModel].
 */
typealias SaveToCollectionsViewModel = ModifyUserCollectionsViewModel
