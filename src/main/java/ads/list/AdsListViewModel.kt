package ads.list

import ads.AdsRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EntryPoint
import app.config.AppConfig
import app.count.AdsCollectionInfo
import app.main.RouteViewModel
import app.navigation.InsertNoteAction
import app.navigation.NavigationAction
import app.ad.uimodel.AdUiModel
import ui.filters.AvailabilityModel
import kotlinx.coroutines.flow.Flow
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
     * One-shot events of the list; the screen sets it back to [ConsumedEvent] once it has handled
     * an event, so none is handled twice.
     */
    val eventFlow = MutableStateFlow<AdsListItem>(ConsumedEvent)

    /** The view mode as the screen collects it first, as [PickerUiState]s. */
    val initialLoadEvents = ScreenEvents(viewMode)

    /** The one-shot events as the screen collects them. */
    val quaternaryLoadEvents = ScreenEvents(eventFlow)

    /**
     * The entry point reported with the analytics events of this list.
     */
    val analyticsEntryPoint: EntryPoint
        get() = entryPoint

    /**
     * The saved state of the screen, under the name the list screen writes it by.
     */
    val savedState: SavedStateHandle
        get() = savedStateHandle

    /**
     * Keeps the position of the ad the list was scrolled to, so it survives the screen being
     * recreated.
     */
    val listOffsetDelegate = ListOffsetDelegate(savedStateHandle)

    /**
     * Forgets the scrolled position, so the list starts again from its first ad.
     */
    fun refreshListOffset() {
        listOffsetDelegate.saveListOffset(0)
    }

    /**
     * The availability the saved ads are filtered by, kept in the saved state under
     * "key_availability"; a new screen starts from the default availability.
     */
    val availability: StateFlow<AvailabilityModel> =
        savedStateHandle.getStateFlow(KEY_AVAILABILITY, AvailabilityModel())

    /**
     * Filters the saved ads by the availability picked with [key].
     */
    fun selectAvailability(key: String) {
        savedStateHandle[KEY_AVAILABILITY] = AvailabilityModel(key)
    }

    /**
     * Keeps [collectionId] as the collection whose ads are shown, under "key_ads_collection"; null
     * shows all the saved ads.
     */
    fun onAdsCollectionSelected(collectionId: String?) {
        savedStateHandle[KEY_ADS_COLLECTION] = collectionId
    }

    /**
     * Opens the note of the ad of [adUiModel], starting from its current note; an item without an
     * ad opens nothing.
     */
    fun insertNote(adUiModel: AdUiModel) {
        val ad = adUiModel.ad ?: return
        navigate(InsertNoteAction(ad, adUiModel.note, entryPoint))
    }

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
        const val KEY_AVAILABILITY = "key_availability"
        const val KEY_ADS_COLLECTION = "key_ads_collection"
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

/**
 * A flow of the ads list view model that the list screen collects while it is started.
 */
class ScreenEvents<T>(val flow: Flow<T>)

/**
 * The position of the ad the saved ads list is scrolled to, kept in the screen's saved state
 * under "key_list_offset".
 */
class ListOffsetDelegate(private val savedStateHandle: SavedStateHandle) {

    /** The saved position; 0 before any was saved. */
    val listOffset: Int
        get() = savedStateHandle.get<Int>(KEY_LIST_OFFSET) ?: 0

    fun saveListOffset(adPosition: Int) {
        savedStateHandle[KEY_LIST_OFFSET] = adPosition
    }

    private companion object {
        const val KEY_LIST_OFFSET = "key_list_offset"
    }
}

/**
 * Writes [value] under [key] in the saved state, in the argument order the list screens use.
 */
fun SavedStateHandle.put(value: Any?, key: String) {
    this[key] = value
}
