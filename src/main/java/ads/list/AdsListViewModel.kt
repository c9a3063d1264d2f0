package ads.list

import ads.AdsRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EntryPoint
import app.config.AppConfig
import app.count.AdsCollectionInfo
import app.main.RouteViewModel
import app.navigation.NavigationAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model of the saved ads list screen. listType 1 is the saved ads list; the view mode lives
 * in the saved state under "key_view_mode", so it survives the screen being recreated.
 */
class AdsListViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    val config: AppConfig,
    val listType: Int,
    val entryPoint: EntryPoint,
    val adsRepository: AdsRepository,
) : RouteViewModel() {

    /**
     * The last route this view model sent, or null before the first one.
     */
    var route: NavigationAction? = null
        private set

    /**
     * The list shows as [PickerAlignment] and the map as [PickerSelectionState]; a new screen
     * starts on the list.
     */
    val viewMode: StateFlow<PickerUiState> =
        savedStateHandle.getStateFlow(KEY_VIEW_MODE, ViewMode.LIST)
            .map { it.toPickerUiState() }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                savedStateHandle.get<ViewMode>(KEY_VIEW_MODE).toPickerUiState(),
            )

    /**
     * The collection whose ads are shown, or null for all the saved ads.
     */
    val currentCollection = MutableStateFlow<AdsCollectionInfo?>(null)

    /**
     * Raised while a reload of the ads waits to run.
     */
    val refreshPending = MutableStateFlow(false)

    /**
     * Whether the map shows the card of an ad.
     */
    val mapAdViewVisible = MutableStateFlow(false)

    /**
     * The entry point reported with the analytics events of this list.
     */
    val analyticsEntryPoint: EntryPoint
        get() = entryPoint

    fun setAdsCollection(collection: AdsCollectionInfo?) {
        currentCollection.value = collection
    }

    /**
     * Reads the saved ads again, as a retry after a failed load does.
     */
    fun fetchAds() {
        viewModelScope.launch { adsRepository.load() }
    }

    fun setMapVisibility(isVisible: Boolean) {
        mapAdViewVisible.value = isVisible
    }

    fun send(action: NavigationAction) {
        route = action
        sendRoute(action)
    }

    fun navigate(action: NavigationAction) {
        route = action
        sendRoute(action)
    }

    private fun ViewMode?.toPickerUiState(): PickerUiState =
        if (this == ViewMode.MAP) PickerSelectionState(true) else PickerAlignment

    companion object {
        const val KEY_VIEW_MODE = "key_view_mode"
    }
}

/**
 * The ads list fragment's name for [AdsListViewModel].
 */
typealias AdsListViewModel2 = AdsListViewModel

/**
 * The load lambdas' name for the collector that renders the ads list fragment's state flows; the
 * kind picks the flow, as in [AdsListStateCollector].
 */
typealias FragmentEventCollector = AdsListStateCollector
