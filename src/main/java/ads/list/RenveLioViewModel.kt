package ads.list

import app.analytics2.AnalyticsManager
import app.analytics2.EntryPoint
import app.collections.CollectionWithCount
import app.main.RouteViewModel
import app.navigation.NavigationAction
import app.renvelio.RenveLioUiState
import bm.C0
import bm.MutableStateC0
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The saved-collections screen: holds the collections shown, the collection open now
 * ([currentCollectionId], null when none) and the [entryPoint] sent with each opened-collection
 * event; navigation goes out through the route flow.
 */
class RenveLioViewModel(
    val entryPoint: EntryPoint?,
    val currentCollectionId: String?,
) : RouteViewModel() {

    /** Where the screen's analytics events go. */
    val tracker = AnalyticsManager

    /** The screen state; its [StateStore.state] holds a [RenveLioUiState]. */
    val stateStore = StateStore(RenveLioUiState())

    /** The number of the user's saved ads, as the sheet's row of all the saved ads shows it. */
    val savedAdsCount = MutableStateFlow(0)

    /** The collections as the select-collection sheet shows them, with the number of saved ads. */
    val uiState: StateFlow<SelectAdsCollectionUiState> = stateStore.state
        .combine(savedAdsCount) { state, savedAds -> SelectAdsCollectionUiState(savedAds, (state as RenveLioUiState).collections) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SelectAdsCollectionUiState(0, emptyList()))

    /** Shows [collections] in place of the current ones. */
    fun showCollections(collections: List<CollectionWithCount>) {
        stateStore.state.value = RenveLioUiState(collections)
    }

    /**
     * Shows the collections of the user [userId] as [repository] keeps them on the device, with
     * their ad counts, for as long as this view model lives.
     */
    fun observeCollections(repository: app.continuations.RenveLioRepository, userId: Long) {
        viewModelScope.launch {
            repository.observeSavedCollections(userId).collect { showCollections(it) }
        }
    }

    /** Sends [action], such as opening a collection, to the screen's navigation. */
    fun onAction(action: NavigationAction) {
        sendRoute(action)
    }

    /** Keeps the screen state, readable and writable through [state]. */
    class StateStore(initial: RenveLioUiState) {
        val state: C0 = MutableStateC0(MutableStateFlow(initial))
    }
}
