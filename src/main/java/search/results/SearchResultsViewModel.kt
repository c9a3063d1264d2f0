package search.results

import ads.AdsRepository
import adpreview.getId
import adpreview.getLatitude
import adpreview.getListingId
import adpreview.getLongitude
import adpreview.getMarkerId
import adlist.AdListItem
import analytics.Analytics
import analytics.ScreenSource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import area.SearchAreaRepository
import base.BaseViewModel
import base.sendEvent
import com.google.android.gms.internal.measurement.T1_2
import it.mivenia.android.R
import it.mivenia.android.presentation.n
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.internal.measurement.K
import com.google.android.gms.maps.model.CameraPosition
import connectivity.isNetworkAvailable
import contacts.ContactRepository
import data.DataLoader
import data.FlagSource
import data.PreferencesStore
import data.RelatedSearchesSource
import drawing.DrawnAreaMarkersLoader
import drawshape.pointsOf
import events.AdIdsFormatter
import events.ClickOrigin
import events.DrawnAreaResultsEvent
import events.ResultsCountEvent
import events.ResultsImpressionEvent
import events.SaveSearchPopupEvent
import events.SaveSearchTrigger
import analytics.event.SearchResultsEvent
import filterkeys.FilterKeys
import filters.FiltersManagerFactory
import filters.LocalityFilterModel
import filtersnav.FiltersArgs
import flow.asFlow
import flagproviders.isListCarouselEnabled
import formatting.PriceFormatter
import geography.DrawnGeography
import app.search.type.DrawSearch
import geometry.MapGeometry
import hashing.SearchHashAlgorithm
import helpers.ResultsPrefetcher
import helpers.ResultsTracker
import app.ad.uimodel.AdUiModel
import helpers.SearchAreaCalculator
import images.ImageLoader
import it.mivenia.android.ContextualException
import it.mivenia.android.ad.domain.model.Ad
import it.mivenia.android.flags.BottomSheetStatus
import it.mivenia.android.flags.deserializer.FlagDeserializerException
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocationBuilder
import it.mivenia.android.search.data.entity.Search
import it.mivenia.android.presentation.s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listings.ListingsCounter
import localities.locationOf
import location.LocationRepository
import logging.Logger
import mapactions.MapInteractionTracker
import mapactions.MapSettings
import mapactions.PendingMapAction
import mapbounds.LatLngBoundsBuilder
import mapcamera.CameraState
import ad.parcel.MapBounds
import mapmodel.BoundsTarget
import app.markers.MarkerItem
import mapmodel.PointTarget
import mappers.AdItemsMapper
import mapmodel.VisibleRegion
import markers.MarkerManagerImpl
import markersloading.DefaultMarkersLoader
import markersloading.MarkersLoader
import markersrequest.MarkersRequest
import messages.ResultMessage
import navigation.OpenFilters
import navigation.OpenSaveSearch
import network.NetworkChecker
import notifications.NotificationsRepository
import numbers.orZero
import numbers.formatted
import app.math2.PickerIntents
import app.navigation.SaveSearchAction
import app.search4.SearchEntrySource
import outcome.Failure
import app.usecase.Success
import outcomeutils.getOrDefault
import params.AlertEmailOrigin
import params.CameraMove
import params.NotificationOrigin
import params.SelectedFilter
import popup.SearchPopupManager
import promotions.AdPromotion
import related.RelatedSearchesMapper
import relatedsearch.RelatedSearchesRequest
import savedsearch.canBeSaved
import savedsearch.isSaved
import savedsearches.SavedSearchRepository
import screenevents.ResultsDisplayed
import screens.saveSearchOriginOf
import screens.screenSourceOf
import searchrefresh.SearchRefresher
import searchrefresh.SearchSyncer
import searches.SearchEditorProvider
import searches.searchHashCode
import searches.trackingSearchOf
import app.config.AppConfig
import strings.isNotNullOrEmpty
import tracking.ConsentManager
import trackingmapping.toTrackedAd
import trackingmapping.toTrackedAdDetails
import trackingmodel.AdImpression
import trackingmodel.AdViewEvent
import trackingmodel.CarouselSwipeEvent
import utils.hasItems
import utils.splitAll
import utils.valueFor
import viewport.Viewport
import java.io.Serializable
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import it.mivenia.android.mobileservices.maps.model.LatLng as MapLatLng

@Suppress("LongParameterList", "TooManyFunctions", "LargeClass")
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalStdlibApi::class)
class SearchResultsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val resultsTracker: ResultsTracker,
    private val mapGeometry: MapGeometry,
    private val searchEditorProvider: SearchEditorProvider,
    internal val adsRepository: AdsRepository,
    private val listingsCounter: ListingsCounter,
    internal val appConfig: AppConfig,
    private val filtersManagerFactory: FiltersManagerFactory,
    private val priceFormatter: PriceFormatter,
    private val searchPopupManager: SearchPopupManager,
    private val savedSearchRepository: SavedSearchRepository,
    private val searchAreaRepository: SearchAreaRepository,
    private val adsPreloader: DataLoader,
    private val searchSyncer: SearchSyncer,
    private val searchRefresher: SearchRefresher,
    private val searchesSource: RelatedSearchesSource,
    private val locationRepository: LocationRepository,
    private val contactRepository: ContactRepository,
    private val notificationsRepository: NotificationsRepository,
    private val mapDataLoader: DataLoader,
    private val relatedSearchesSource: RelatedSearchesSource,
    private val consentManager: ConsentManager,
    private val imageLoader: ImageLoader,
    private val resultsPrefetcher: ResultsPrefetcher,
    private val markerManager: MarkerManagerImpl,
    private val searchAreaCalculator: SearchAreaCalculator,
    private val networkChecker: NetworkChecker,
    private val adIdsFormatter: AdIdsFormatter,
    private val adItemsMapper: AdItemsMapper,
    private val relatedSearchesMapper: RelatedSearchesMapper,
    private val drawnAreaMarkersLoader: DrawnAreaMarkersLoader,
    private val defaultMarkersLoader: DefaultMarkersLoader,
    private val mapInteractionTracker: MapInteractionTracker,
    private val mapSettings: MapSettings,
    adsFlagsProvider: io.sentry.clientreport.a_2,
    relatedFlags: FlagSource,
    carouselFlags: io.sentry.internal.debugmeta.c_2,
    mapCarouselPreferences: PreferencesStore,
    remoteConfigFlags: io.sentry.internal.debugmeta.c_2,
    args: SearchResultsArgs,
) : BaseViewModel() {

    val eventSource = FlagSource(15)

    /**
     * Builds the results header's label: the search's title and subtitle as its filters word them
     * (its place; its typology and contract), the count of results put before the subtitle. The
     * results page loader reads it under this name.
     */
    val eventLogger = app.media.adapters.AdRepository(
        searchlabel.SearchTitleSource { search ->
            val title = kotlinx.coroutines.runBlocking { searchUseCase.open().use { it.fetchFormattedSearch(search, "") } }
            searchlabel.SearchTitleSource.Title(title.title, title.subtitle)
        }, 26,
    )

    var pendingMapAction: PendingMapAction? = null
    var viewedAdCount = 0
    var lastRequest: ResultsRequest? = null
    var loadedAdCount = 0
    var markersJob: Job? = null
    var searchJob: Job? = null
    var loadJob: Job? = null
    var hasUserInteracted = false
    var lastZoomLevel: Float? = null
    private var firstPageSize = 1

    val currentSavedSearchState: StateFlow<SearchState?>
    val searchState: StateFlow<SearchState>
    val carouselState: MutableStateFlow<CarouselState>
    val adsState: MutableStateFlow<AdsListState>
    val bottomSheetState: MutableStateFlow<BottomSheetStatus?>
    val totalCountState: MutableStateFlow<Int?>
    val mutableUiState: MutableStateFlow<ResultsUiState>
    val uiState: StateFlow<ResultsUiState>
    val isMapReady: StateFlow<Boolean>
    val searchHeader: StateFlow<SearchHeaderUiState>
    val carouselUiState: StateFlow<CarouselUiState>
    val isSearchAreaChanged: StateFlow<Boolean>
    val carouselItems: StateFlow<CarouselItemsUiState>
    val bottomSheetUiState: StateFlow<BottomSheetUiState>
    val listUiState: StateFlow<ListUiState>
    val toolbarState: StateFlow<ToolbarUiState>
    val saveSearchState: StateFlow<SaveSearchButtonState>
    val fabState: StateFlow<FabUiState>
    val messageState: MutableStateFlow<MessageUiState>
    val messages: StateFlow<MessageUiState>
    val dialogState: MutableStateFlow<DialogUiState>
    val dialogs: StateFlow<DialogUiState>
    val loadingState: MutableStateFlow<Boolean>
    val isLoading: StateFlow<Boolean>

    /**
     * Same as [isLoading], as the map screen's progress bar reads it.
     */
    val loadingFlow: StateFlow<Boolean>
        get() = isLoading

    /**
     * Same as [loadingState], as the open-ad job writes it to show the progress while it fetches
     * the ad.
     */
    val showLoading: MutableStateFlow<Boolean>
        get() = loadingState

    /**
     * Same as [isSearchAreaChanged], as the map screen's "search in this area" button reads it.
     */
    val uiStateShared: StateFlow<Boolean>
        get() = isSearchAreaChanged

    /**
     * The counter of the search's listings, under the name the results count job reads it by.
     */
    val remoteFlags: ListingsCounter
        get() = listingsCounter

    /**
     * Same as [uiState], as the map screen reads it to draw markers, areas and camera moves.
     */
    val uiStateFlow: StateFlow<MapUiState>
        get() = uiState

    /**
     * Same as [mutableUiState], as the map screen writes the visible region into it.
     */
    val mapUiState: MutableStateFlow<MapUiState>
        get() = mutableUiState

    /**
     * True while the map shows too wide an area for its results; the map screen shows its
     * zoom-in banner meanwhile.
     */
    val zoomFlow: StateFlow<Boolean> by lazy {
        uiState.map { it.isWideArea }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
    }

    /**
     * The popup shown while the camera is outside the search area; its action (search in this
     * area) is offered only while the area is not too wide to search.
     */
    val areaFlow: StateFlow<SearchPopupState> by lazy {
        uiState.map { state ->
            if (state.isOutsideSearchAreaBounds) {
                SearchPopupState.Shown(showAction = !state.isWideArea)
            } else {
                SearchPopupState.Hidden
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SearchPopupState.Hidden)
    }

    /**
     * The carousel's ads (a tapped marker's) as events for the map screen; no ads leave the carousel idle.
     */
    val markerStateFlow: StateFlow<CarouselEvent> by lazy {
        carouselState.map { carousel ->
            val ads = carousel.ads.filterIsInstance<AdListItem>()
            if (ads.isEmpty()) CarouselEvent.CarouselIdle
            else CarouselEvent.CarouselItems(toCarouselItems(ads, carousel.flagsById, carousel.promotionsByAdId, true, carousel.photoIndexById))
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CarouselEvent.CarouselIdle)
    }

    /**
     * The message shown after an action, such as [AdBlacklisted] with its undo; none by default.
     */
    val searchPopupState = MutableStateFlow<SearchEventAction>(SearchEventActionNone)

    /** The messages of [searchPopupState], as the results screen reads them. */
    val searchPopupFlow: StateFlow<SearchEventAction>
        get() = searchPopupState

    /**
     * The toolbar header as the results page loader builds it: the search's title, and the count of
     * results before its subtitle; taking clicks only while the carousel holds ads.
     */
    val selectionFlow: StateFlow<HeaderState2> by lazy {
        combine(searchState, totalCountState, carouselState) { search, total, carousel ->
            app.filter.SearchPageLoader().loadHeader(search, total, carousel, this) as HeaderState2
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), NoTitleState)
    }

    /**
     * The save search button: it saves the search while no saved search matches it, updates the
     * saved one while the search has changes and edits it otherwise; it is hidden while the map's
     * carousel holds ads.
     */
    val viewLocationFlow: StateFlow<ButtonState> by lazy {
        combine(searchState, currentSavedSearchState, carouselState.map { ChipFiltersUiState(it.ads) }, SearchResultsCombineFunction(0))
            .map { it as ButtonState }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SaveButtonState(true))
    }

    /**
     * The view mode button's state: [NotificationPermissionRequest] (the button hidden) while the
     * results sheet is fully open, [SheetExpandedState] (the button shown extended) otherwise.
     */
    val cameraFlow: ResultsFlowHolder<ViewModeButtonState> by lazy {
        ResultsFlowHolder(
            bottomSheetState.map { status ->
                if (status == BottomSheetStatus.EXPANDED) NotificationPermissionRequest else SheetExpandedState()
            }.distinctUntilChanged(),
        )
    }

    init {
        val search = args.search
        val sortOptions = args.sortOptions
        if (sortOptions != null) {
            search.sortOrder = sortOptions.order
            search.sortField = sortOptions.field
        }
        search.markLoaded()
        val isSavedSearch = isSaved(search)
        val origin = args.origin
        currentSavedSearchState = savedStateHandle.getStateFlow(
            KEY_CURRENT_SAVED_SEARCH,
            if (isSavedSearch) SearchState(search, origin) else null,
        )
        searchState = savedStateHandle.getStateFlow(KEY_SEARCH, SearchState(search, origin))

        val listCarouselFlag = carouselFlags.changes()
            .mapLatest { carouselFlags.isListCarouselEnabled() }
            .catch { emit(false) }
        val mapCarouselFlag = mapCarouselPreferences.changes.s()
            .mapLatest { mapCarouselPreferences.isMapCarouselEnabled() }
            .catch { emit(false) }
        val carouselEnabled = combine(listCarouselFlag, mapCarouselFlag) { listEnabled, mapEnabled ->
            listEnabled && mapEnabled
        }
        val relatedSearchesFlag = relatedFlags.changes.s()
            .mapLatest { relatedFlags.isEnabled() }
            .catch { emit(false) }

        carouselState = MutableStateFlow(CarouselState())
        val isOnline = isNetworkAvailable(networkChecker.context)
        adsState = MutableStateFlow(AdsListState(emptyList(), emptyList(), null, 0, emptyMap(), false, isOnline))

        // Takes the value from the first provider that holds the flag, falling back to the default.
        val providers = remoteConfigFlags.providers.iterator()
        var initialStatus: BottomSheetStatus? = null
        do {
            if (!providers.hasNext()) {
                Logger.w(
                    "ChainedRemoteConfigFlagsProvider",
                    "\"bottomsheet_list_ad_behaviour\" not found on any provider, retrieving value from the default provider",
                )
                initialStatus = BottomSheetStatus.getDefault()
                break
            }
            val provider = providers.next()
            initialStatus = null
            try {
                val deserializer = remoteConfigFlags.deserializer
                val rawValue = provider.getString("bottomsheet_list_ad_behaviour")
                val value = if (rawValue == null) {
                    null
                } else {
                    val type = typeOf<BottomSheetStatus>().javaType
                    try {
                        deserializer.parse(rawValue, type) as? BottomSheetStatus
                    } catch (e: Exception) {
                        throw FlagDeserializerException(e)
                    }
                }
                if (value != null) {
                    Logger.i(
                        "ChainedRemoteConfigFlagsProvider",
                        "Getting \"bottomsheet_list_ad_behaviour\" value from provider " + provider.getName(),
                    )
                    initialStatus = value
                } else {
                    Logger.w(
                        "ChainedRemoteConfigFlagsProvider",
                        "\"bottomsheet_list_ad_behaviour\" not found in provider " + provider.getName(),
                    )
                }
            } catch (e: Exception) {
                Logger.e(
                    "ChainedRemoteConfigFlagsProvider",
                    "Exception during deserialization of \"bottomsheet_list_ad_behaviour\"",
                    e,
                )
            }
        } while (initialStatus == null)
        bottomSheetState = MutableStateFlow(initialStatus)
        totalCountState = MutableStateFlow(null)

        val latitude = appConfig.defaultMapCenter()[0].toDouble()
        val longitude = appConfig.defaultMapCenter()[1].toDouble()
        val cameraPosition = CameraPosition(T1_2.y(MapLatLng(latitude, longitude)), 5.0f, 0.0f, 0.0f)
        mutableUiState = MutableStateFlow(
            ResultsUiState(
                emptyMap(), null, emptyList(), null, null, CameraState(cameraPosition),
                false, false, null, false, false, false, false, false,
            ),
        )
        uiState = mutableUiState.asStateFlow()

        isMapReady = combine(
            mutableUiState,
            searchState,
            carouselState,
            totalCountState,
            bottomSheetState,
        ) { ui, _, _, _, status ->
            ui.isMapLoaded && status != BottomSheetStatus.EXPANDED
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
        searchHeader = searchState.map { SearchHeaderUiState(it.search) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SearchHeaderUiState())
        carouselUiState = combine(carouselState, carouselEnabled) { carousel, enabled ->
            if (enabled) CarouselUiState.Visible(carousel) else CarouselUiState.Hidden
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CarouselUiState.Hidden)
        isSearchAreaChanged = combine(searchState, mutableUiState) { current, ui ->
            current.search.geography !is DrawnGeography && ui.isMapLoaded
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)
        carouselItems = carouselState.map { carousel ->
            CarouselItemsUiState.Items(
                toCarouselItems(
                    getAdsState().ads,
                    carousel.flagsById,
                    carousel.promotionsByAdId,
                    carousel.isOpen,
                    carousel.photoIndexById,
                ),
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CarouselItemsUiState.Empty)
        bottomSheetUiState = bottomSheetState.map { BottomSheetUiState.of(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), BottomSheetUiState.Default)
        listUiState = combine(
            adsState,
            totalCountState,
            carouselEnabled,
            relatedSearchesFlag,
            adsFlagsProvider.s().asFlow(),
        ) { ads, total, isCarouselEnabled, isRelatedEnabled, _ ->
            ListUiState.Content(ads, total, isCarouselEnabled, isRelatedEnabled) as ListUiState
        }.catch { emit(ListUiState.Loading) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ListUiState.Loading)
        toolbarState = combine(searchState, totalCountState, carouselState) { current, total, _ ->
            ToolbarUiState.of(current.search, total)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ToolbarUiState.Default)
        saveSearchState = combine(searchState, currentSavedSearchState, carouselState) { _, saved, _ ->
            SaveSearchButtonState(saved == null)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SaveSearchButtonState(true))
        fabState = bottomSheetState.map { FabUiState.of(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), FabUiState.Default)
        messageState = MutableStateFlow(MessageUiState.None)
        messages = messageState.asStateFlow()
        dialogState = MutableStateFlow(DialogUiState.None)
        dialogs = dialogState.asStateFlow()
        loadingState = MutableStateFlow(false)
        isLoading = loadingState.asStateFlow()
    }

    internal fun handleMapClick(params: MarkersRequest) {
        if (params.search.geography is DrawnGeography) {
            viewModelScope.launch { loadMarkers(params, true) }
            return
        }
        val target = getUiStateAds().searchPolygons?.target
        mutableUiState.update {
            it.copy(
                markers = emptyMap(),
                cameraMove = if (target != null) CameraMove(target, false) else null,
                isMarkersRefresh = true,
            )
        }
    }

    internal suspend fun loadMarkers(request: MarkersRequest, reset: Boolean) {
        val isCarouselOpen = getCarouselState().isOpen
        if (!isCarouselOpen) {
            loadingState.value = true
        }
        val loader: MarkersLoader =
            if (request.search.geography is DrawnGeography) drawnAreaMarkersLoader else defaultMarkersLoader
        val result = loader.load(request, reset)
        if (result is Success) {
            val markersResult = result.value
            lastZoomLevel = markersResult.nextZoom
            val state = getUiStateAds()
            val currentMarkers = state.markers
            val markers = markersResult.markers?.map { marker ->
                val existing = currentMarkers[marker.id]
                val isVisited = existing != null && existing.isVisited
                val count = marker.count
                val hasAds = count > 0
                val id = marker.id
                val isSingleAd = id?.length.orZero() >= 7 || marker.count == 1
                MarkerItem(
                    id,
                    marker.latitude,
                    marker.longitude,
                    count,
                    marker.isHighlighted,
                    marker.price,
                    marker.mbr,
                    marker.isNew,
                    false,
                    isVisited,
                    hasAds,
                    isSingleAd,
                    0.0f,
                )
            }?.associateBy { it.id } ?: emptyMap()
            Logger.d(TAG, "Loaded ${markers.size} markers. Next zoom ${markersResult.nextZoom}")
            mutableUiState.update {
                it.copy(
                    markers = if (reset) markers else markers + currentMarkers,
                    selectedMarker = if (reset) null else state.selectedMarker,
                    isMarkersRefresh = reset,
                )
            }
        }
        if (!isCarouselOpen) {
            loadingState.value = false
        }
    }

    internal suspend fun fetchSearchArea(search: Search) {
        if (getUiStateAds().searchPolygons != null) {
            return
        }
        val result = withContext(Dispatchers.IO) { searchAreaRepository.fetchPolygons(search) }
        if (result is Success) {
            val area = result.value
            Logger.d(TAG, "Search polygons area successfully returned")
            mutableUiState.update {
                val target = area.target
                it.copy(
                    cameraMove = if (target != null) CameraMove(target, false) else null,
                    searchPolygons = area,
                )
            }
        }
        if (result is Failure) {
            Logger.e(TAG, "Error occurred while searching polygons", result.error)
        }
    }

    internal suspend fun loadSearchResults(search: Search, offset: Int) {
        val isNewPage = !(offset < loadedAdCount && offset != 0)
        val totalCount = getTotalCount() ?: 0
        val hasMoreAds = !(totalCount != 0 && loadedAdCount >= totalCount)
        if (!(isNetworkAvailable(networkChecker.context) && isNewPage && hasMoreAds)) {
            return
        }
        val origin = searchState.value.origin
        val isFromAlert = origin is NotificationOrigin || origin is AlertEmailOrigin
        val isFirstPage = offset == 0
        val shouldRefreshSearch = search.geography !is DrawnGeography && !isSaved(search)
        var searchName = search.name
        val result = adsRepository.loadAds(search, offset, isFromAlert)
        if (result is Success) {
            val adsResult = result.value
            Logger.d(TAG, "List loaded with " + adsResult.ads.size + " ads from offset " + offset)
            val searchId = search._id
            if (isSaved(search) && isFirstPage && searchId != null) {
                Logger.d(TAG, "Update last view timestamp for search $search")
                savedSearchRepository.updateLastViewDate(searchId.toLong(), Date())
            }
            val listState = getAdsState()
            val ads = adsResult.ads
            if (!ads.isEmpty() && offset == 0) firstPageSize = ads.size
            val pageSize = firstPageSize
            val newItems = adItemsMapper.map(ads.map { it.ad })
            val allItems = if (offset != 0) listState.ads + newItems else newItems
            val resultName = adsResult.name
            if (resultName.isNotNullOrEmpty()) {
                searchName = resultName
            }
            if (isFirstPage && (isFromAlert || search.fromPush)) {
                markNotificationAsRead(search, adsResult.notificationsCount)
            }
            if (isFirstPage) {
                val firstAdIds = if (!ads.isEmpty()) {
                    val count = if (ads.size > 10) 10 else ads.size
                    val ids = ArrayList<String>(count)
                    for (index in 0 until count) {
                        ids.add(ads[index].ad.getListingId())
                    }
                    ids
                } else {
                    null
                }
                resultsTracker.searchTracker.trackResults(search, firstAdIds)
                Analytics.track(ResultsCountEvent(adsResult.totalCount))
            }
            totalCountState.value = adsResult.totalCount
            val relatedSearches = if (adsResult.totalCount.orZero() < 15 || offset != 0) {
                listState.relatedSearches
            } else {
                val config = relatedSearchesSource.config
                val relatedResult = if (config.isRelatedSearchesEnabled() && config.hasRelatedSearchesSection()) {
                    val service = relatedSearchesSource.service
                    val filters = service.filtersFactory.create()
                    filters.applySearch(search)
                    val params = filters.toQueryParams()
                    val request = RelatedSearchesRequest(
                        params["pr"]?.toString(),
                        params["c"]?.toString(),
                        params["z2"]?.toString(),
                        params["z3"]?.toString(),
                        params["points"]?.toString(),
                        params["lt"]?.toString(),
                        params["ln"]?.toString(),
                        params["radius"]?.toString(),
                    )
                    service.api.fetch(request)
                } else {
                    Success(emptyList())
                }
                val mapped = when (relatedResult) {
                    is Success -> Success(relatedSearchesMapper.map(relatedResult.value))
                    is Failure -> Failure(relatedResult.error)
                }
                mapped.getOrDefault(emptyList())
            }
            loadedAdCount += adsResult.ads.size
            adsState.update { state ->
                val size = allItems.size
                filtersManagerFactory.create().use { manager ->
                    manager.applySearch(search)
                    manager.getCategory()
                }
                state.copy(
                    ads = allItems,
                    relatedSearches = relatedSearches,
                    trackingParams = adsResult.trackingParams,
                    adsCount = size,
                    isLoading = false,
                )
            }
            val screen = if (search.fromPush) ScreenSource.Push else screenSourceOf(getBottomSheetStatus())
            val trackedSearch = trackingSearchOf(resultsTracker.screenTracker.currentScreen(), search)
            if (trackedSearch != null) {
                val impressions = adsResult.ads.map { AdImpression(toTrackedAd(it.ad), toTrackedAdDetails(it.ad)) }
                Analytics.track(ResultsImpressionEvent(trackedSearch, impressions, adsResult.trackingParams, screen))
                val page = if (offset == 0) {
                    1
                } else if (offset % pageSize != 0) {
                    offset / pageSize + 1
                } else {
                    offset / pageSize
                }
                if (search.geography is DrawnGeography) {
                    Analytics.track(
                        DrawnAreaResultsEvent(trackedSearch, adsResult.totalCount, adsResult.pages, page, screen),
                    )
                } else {
                    Analytics.track(
                        SearchResultsEvent(
                            trackedSearch,
                            isSaved(search),
                            adsResult.totalCount,
                            adsResult.pages,
                            page,
                            impressions,
                            screen,
                        ),
                    )
                }
            }
            Analytics.track(ResultsDisplayed)
        }
        if (result is Failure) {
            Logger.e(TAG, "Error occurred while loading list", result.error)
            adsState.update { it.copy(isLoading = false) }
        }
        if (!isFirstPage) {
            return
        }
        if (shouldRefreshSearch) {
            search.name = searchName
            refreshCurrentSearch(search)
        } else {
            updateCurrentSearch(search)
        }
        if (!canBeSaved(search) || hasCurrentSavedSearch()) {
            return
        }
        val total = getTotalCount()
        val shouldShowPopup = if (!search.fromPush && (total ?: 0) <= 150 && offset == 0) {
            val filters = search.filters
            (filters == null || "0" != filters["search_loaded"]) &&
                search.status == 2 &&
                search.geography !is DrawnGeography
        } else {
            false
        }
        if (!shouldShowPopup) {
            return
        }
        val hash = searchHashCode(
            search.filters as? Map<String, Any?>,
            FilterKeys.hashKeys,
            SearchHashAlgorithm,
        )
        delay(1000L)
        val store = searchPopupManager.store
        val shownHashes = store.preferences().getStringSet("searches_popup_hash", emptySet())
        val alreadyShown = shownHashes?.contains(hash) ?: false
        if (alreadyShown) {
            Logger.d("SearchManager", "Popup for this search has been shown once.")
        } else {
            Logger.d("SearchManager", "Putting search hash code in the shared preferences.")
            val savedHashes = store.preferences().getStringSet("searches_popup_hash", emptySet())!!
            val editor = store.preferences().edit()
            val updatedHashes = HashSet(savedHashes)
            updatedHashes.add(hash)
            editor.putStringSet("searches_popup_hash", updatedHashes)
            editor.commit()
        }
        if (!alreadyShown) {
            Analytics.track(SaveSearchPopupEvent.SHOWN)
            openSaveSearch(search, SaveSearchTrigger.AUTOMATIC)
        }
    }

    private fun toCarouselItems(
        items: List<AdListItem>,
        flagsById: Map<String?, Int>,
        promotionsByAdId: Map<String?, AdPromotion>?,
        isMapMode: Boolean,
        photoIndexById: Map<String?, Int>,
    ): List<AdListItem> {
        // Bit 8 hides the item, bit 4 selects the large layout.
        val visibleItems = items.filter { ((flagsById[it.id] ?: 0) and 8) == 0 }
        return visibleItems.map { item ->
            val photoIndex = photoIndexById[item.id] ?: 0
            val flags = flagsById[item.id] ?: 0
            val layoutSize = if ((flags and 4) == 0) 1 else 4
            val badge = if (promotionsByAdId != null) {
                promotionsByAdId[item.ad?.getListingId()]?.let { z1_2.K(it) }
            } else {
                null
            }
            item.copy(layoutSize = layoutSize, isMapMode = isMapMode, photoIndex = photoIndex, badge = badge)
        }
    }

    fun getUiStateAds(): ResultsUiState {
        return uiState.value
    }

    fun getCurrentSearch(): Search {
        return searchState.value.search
    }

    fun getTotalCount(): Int? {
        return totalCountState.value
    }

    fun getVisibleRegion(): VisibleRegion? {
        val state = getUiStateAds()
        return try {
            state.visibleRegion!!
        } catch (e: NullPointerException) {
            Logger.report(
                TAG,
                ContextualException(
                    "Visible region is null - onMapLoaded must be invoked first!",
                    listOf(
                        "isMapInitialized: " + state.isMapInitialized,
                        "isMapLoaded: " + state.isMapLoaded,
                        "isWideArea: " + state.isWideArea,
                        "isNetworkAvailable: " + isNetworkAvailable(networkChecker.context),
                    ),
                    e,
                ),
            )
            null
        }
    }

    fun getFirstAdId(): String {
        val ads = getAdsState().ads.mapNotNull { it.ad }
        return adIdsFormatter.format(ads)
    }

    fun hasCurrentSavedSearch(): Boolean {
        return currentSavedSearchState.value?.search != null
    }

    fun reloadAds(reloadData: Boolean) {
        if (reloadData) {
            loadJob?.cancel()
            requestsState.hide()
        }
        takeIf { isNetworkAvailable(networkChecker.context) }?.run {
            loadingState.value = true
            if (reloadData) {
                viewedAdCount = 0
                loadedAdCount = 0
            }
            loadJob = viewModelScope.launch {
                loadSearchResults(getCurrentSearch(), if (reloadData) 0 else loadedAdCount)
            }
        }
    }

    suspend fun markNotificationAsRead(search: Search, notificationsCount: Int?): Boolean {
        val lastNotificationId = search.lastNotificationId
        val result = notificationsRepository.markAsRead(
            search.getRemoteId().toLong(),
            lastNotificationId?.toLongOrNull(),
            search.alertType,
            notificationsCount,
        )
        val mapped = when (result) {
            is Success -> {
                Logger.d(TAG, "Notification for search $search marked as read")
                Success(true)
            }
            is Failure -> Failure(result.error)
        }
        if (mapped is Failure) {
            Logger.e(TAG, "Error marking notification as read ", mapped.error)
        }
        return mapped.getOrDefault(false)
    }

    fun openFilters(search: Search) {
        val screen = when (getBottomSheetStatus()) {
            BottomSheetStatus.EXPANDED -> ScreenSource.SearchResultsListAllFilters
            BottomSheetStatus.COLLAPSED -> ScreenSource.SearchResultsMap
            BottomSheetStatus.HALF -> ScreenSource.SearchResultsListAllFilters
            else -> ScreenSource.SearchResultsListAllFilters
        }
        sendEvent(OpenFilters(FiltersArgs(search, screen)))
    }

    fun openSaveSearch(search: Search, trigger: SaveSearchTrigger) {
        if (canBeSaved(search)) {
            val trackingParams = getAdsState().trackingParams
            val areaSize = getSearchAreaSize()
            sendEvent(
                OpenSaveSearch(
                    search,
                    getFirstAdId(),
                    trackingParams as? Serializable,
                    getTotalCount(),
                    areaSize,
                    saveSearchOriginOf(getBottomSheetStatus()),
                    trigger,
                ),
            )
        }
    }

    fun onBottomSheetStatusChanged(status: BottomSheetStatus) {
        val previousStatus = getBottomSheetStatus()
        if (status != previousStatus) {
            Logger.i(TAG, "onBottomSheetStateChanged")
            val state = getUiStateAds()
            if (status == BottomSheetStatus.COLLAPSED && !hasUserInteracted) {
                val markers = state.markers.values.toList()
                val biggestMarker = if (hasItems(markers)) markers.maxBy { it.count.orZero() } else null
                val zoom = getZoomLevel()
                val maxZoom = lastZoomLevel
                val focusZoom = if (maxZoom != null) {
                    (max(2.0f, min((MAX_ZOOM - zoom) / 2 * zoom / markers.size, 3.0f)) + zoom)
                        .coerceIn(maxZoom, MAX_ZOOM)
                } else {
                    null
                }
                if (biggestMarker != null && focusZoom != null) {
                    mutableUiState.update { current ->
                        val mbr = biggestMarker.mbr
                        val bounds = if (mbr != null && mbr.length > 0) {
                            try {
                                Logger.d("MarkerManagerImpl", "Focus camera on marker with zoomLevel $focusZoom")
                                val parts = mbr.split(",")
                                if (!parts.isEmpty()) {
                                    BoundsTarget(
                                        parts[0].toDouble(),
                                        parts[2].toDouble(),
                                        parts[1].toDouble(),
                                        parts[3].toDouble(),
                                        zoom = focusZoom,
                                    )
                                } else {
                                    null
                                }
                            } catch (e: NullPointerException) {
                                Logger.e("MarkerManagerImpl", "Mbr is invalid: %s", null, mbr)
                                null
                            }
                        } else {
                            null
                        }
                        current.copy(
                            markers = emptyMap(),
                            cameraMove = if (bounds != null) CameraMove(bounds, true) else null,
                            isMarkersRefresh = false,
                        )
                    }
                }
            } else if (status == BottomSheetStatus.HALF && !hasUserInteracted &&
                previousStatus != BottomSheetStatus.EXPANDED
            ) {
                val target = state.searchPolygons?.target
                mutableUiState.update {
                    it.copy(
                        markers = emptyMap(),
                        cameraMove = if (target != null) CameraMove(target, true) else null,
                        isMarkersRefresh = true,
                    )
                }
            }
            bottomSheetState.value = status
        }
    }

    fun onFilterSelected(filter: SelectedFilter) {
        Logger.i(TAG, "onFilterSelected")
        val search = getCurrentSearch()
        viewModelScope.launch { refreshCurrentSearch(filter.applyTo(search)) }
    }

    fun onMarkerRemoved(marker: MarkerItem) {
        val markerId = marker.id
        Logger.d(TAG, "onMarkerRemoved $markerId")
        val markers = getUiStateAds().markers.toMutableMap()
        markers.remove(markerId)
        mutableUiState.update { it.copy(markers = markers) }
    }

    fun onSearchSaved(savedSearch: Search) {
        Logger.i(TAG, "onSearchSaved")
        savedSearch.status = 4
        savedSearch.markLoaded()
        updateCurrentSearch(savedSearch)
        updateCurrentSavedSearch(savedSearch)
        resultsTracker.searchTracker.trackSearchSaved(savedSearch)
        messageState.value = MessageUiState.Show(ResultMessage.SEARCH_SAVED)
    }

    fun moveCameraToAd(ad: Ad, region: VisibleRegion, zoom: Float) {
        if (getCurrentSearch().geography !is DrawnGeography) {
            val adPosition = MapLatLng(ad.getLatitude().orZero(), ad.getLongitude().orZero())
            val boundsBuilder = LatLngBoundsBuilder()
            val cameraTarget = T1_2.z(mutableUiState.value.cameraPosition.target)
            // Shifts the visible corners so that the ad becomes the camera target.
            val offset = MapLatLng(
                adPosition.latitude - cameraTarget.latitude,
                adPosition.longitude - cameraTarget.longitude,
            )
            val nearLeft = MapLatLng(
                region.nearLeft().latitude + offset.latitude,
                region.nearLeft().longitude + offset.longitude,
            )
            val nearRight = MapLatLng(
                region.nearRight().latitude + offset.latitude,
                region.nearRight().longitude + offset.longitude,
            )
            val farLeft = MapLatLng(
                region.farLeft().latitude + offset.latitude,
                region.farLeft().longitude + offset.longitude,
            )
            val farRight = MapLatLng(
                region.farRight().latitude + offset.latitude,
                region.farRight().longitude + offset.longitude,
            )
            boundsBuilder.include(T1_2.y(nearLeft))
            boundsBuilder.include(T1_2.y(nearRight))
            boundsBuilder.include(T1_2.y(farLeft))
            boundsBuilder.include(T1_2.y(farRight))
            val bounds = boundsBuilder.build()
            val southwest = T1_2.z(bounds.southwest)
            val northeast = T1_2.z(bounds.northeast)
            val mapBounds = MapBounds(southwest, northeast)
            mapBounds.nativeBounds = bounds
            val viewport = Viewport(mapBounds, farRight, nearRight, nearLeft, farLeft)
            val request = MarkersRequest(getCurrentSearch(), viewport, zoom.toInt())
            viewModelScope.launch { loadMarkers(request, false) }
        }
    }

    fun resetCarouselState() {
        if (!getCarouselState().items.isEmpty()) {
            Logger.i(TAG, "resetCarouselState")
            carouselState.value = CarouselState()
        }
    }

    fun clearAds() {
        loadedAdCount = 0
        adsState.update {
            AdsListState(emptyList(), emptyList(), null, 0, emptyMap(), false, true)
        }
    }

    fun onCarouselAdClicked(item: AdListItem, origin: ClickOrigin) {
        viewModelScope.launch { resultsTracker.trackAdClick(item, origin) }
    }

    fun onCarouselPageChanged(position: Int, offset: Int, items: List<AdListItem>) {
        if (position >= 0 && position < items.size) {
            val ad = items[position].ad
            if (ad != null) {
                viewedAdCount++
                val adId = ad.getId()
                val viewedIds = resultsTracker.viewedAdIds
                if (!viewedIds.isEmpty() && viewedIds.contains(adId)) {
                    viewedIds.remove(adId)
                }
                val search = getCurrentSearch()
                val count = viewedAdCount
                val trackedSearch = trackingSearchOf(resultsTracker.screenTracker.currentScreen(), search)
                if (trackedSearch != null) {
                    Analytics.track(CarouselSwipeEvent(trackedSearch, count, toTrackedAd(ad)))
                }
                Analytics.track(AdViewEvent(toTrackedAd(ad), toTrackedAdDetails(ad)))
                val marker = valueFor(ad.getMarkerId(), getUiStateAds().markers)
                if (marker != null && marker.isSingleAd) {
                    val selectedMarker = getUiStateAds().selectedMarker
                    if (selectedMarker?.id != marker.id) {
                        selectMarker(marker, getZoomLevel())
                    }
                }
            }
            val nextPosition = position + 1
            if (nextPosition < items.size && offset > 0 && position >= 0 && position < items.size) {
                val nextAd = items[nextPosition].ad
                val region = getVisibleRegion()
                if (nextAd != null && region != null) {
                    moveCameraToAd(nextAd, region, getZoomLevel())
                }
            }
        }
    }

    fun onAreaSelected(area: io.sentry.clientreport.a_2, label: String?) {
        val points = pointsOf(area)
        val builder = LocationBuilder(label.orEmpty())
        builder.type = Location.Type.AREA
        builder.points = points
        builder.source = DrawSearch
        val location = builder.build()
        val search = getCurrentSearch()
        val updatedSearch = searchEditorProvider.create().use { it.applyLocation(search, location) }
        if (updatedSearch != null) {
            updatedSearch.geography = DrawnGeography(null, null)
            updatedSearch.markLoaded()
            updateCurrentSearch(updatedSearch)
            updateCurrentSavedSearch(null)
        }
    }

    suspend fun refreshCurrentSearch(search: Search) {
        val result = searchRefresher.refresh(search)
        if (result is Success) {
            updateCurrentSearch(result.value)
        }
    }

    fun updateCurrentSearch(search: Search) {
        Logger.d(TAG, "Updating current search " + search._id)
        savedStateHandle[KEY_SEARCH] = SearchState(search)
    }

    fun updateCurrentSavedSearch(search: Search?) {
        Logger.d(TAG, "Update current saved search " + search?._id)
        savedStateHandle[KEY_CURRENT_SAVED_SEARCH] = if (search != null) SearchState(search) else null
    }

    fun onAdPreviewClicked(item: AdListItem, origin: ClickOrigin) {
        viewModelScope.launch { resultsTracker.trackAdPreviewClick(item, origin) }
    }

    override fun onCleared() {
        resultsTracker.searchTracker.clear()
        super.onCleared()
    }

    fun getSearchAreaSize(): Long? {
        val polygons = getUiStateAds().searchPolygons
        if (polygons != null) {
            val search = getCurrentSearch()
            val calculator = searchAreaCalculator
            val circle = polygons.circle
            if (circle != null) {
                return (Math.pow(circle.radius, 2.0) * Math.PI).toLong()
            }
            val shapes = polygons.polygons
            if (!shapes.isEmpty()) {
                return calculator.polygonCalculator.computeArea(shapes).toLong()
            }
            val location = locationOf(search, null)
            if (location?.type == Location.Type.METRO) {
                return calculator.filtersFactory.create().use { manager ->
                    manager.applySearch(search)
                    val localityFilter = manager.getLocalityFilter() as LocalityFilterModel
                    val size = splitAll(
                        localityFilter.valueFor(manager.getCategory()).ids,
                        arrayOf(";", ","),
                    ).size
                    // Each metro station counts as a circle with a 400 m radius.
                    if (size != 0) (Math.pow(400.0, 2.0) * Math.PI).toLong() * size else null
                }
            }
        }
        return null
    }

    fun toggleMarkerSelection() {
        val state = getUiStateAds()
        val markerId = state.selectedMarker?.id
        if (markerId != null) {
            val currentMarkers = state.markers
            val marker = currentMarkers[markerId]
            if (marker != null) {
                val markers = currentMarkers.toMutableMap()
                if (marker.hasAds) {
                    val deselected = marker.copy(isSelected = false, isVisited = true, zIndex = 0.0f)
                    markers[deselected.id] = deselected
                    mutableUiState.update { it.copy(markers = markers, selectedMarker = null) }
                } else {
                    markers.remove(marker.id)
                    mutableUiState.update { it.copy(markers = markers, selectedMarker = null) }
                }
            }
        }
    }

    fun selectMarker(marker: MarkerItem, zoom: Float) {
        val state = getUiStateAds()
        val markers = state.markers.toMutableMap()
        val selected = marker.copy(isSelected = true, isVisited = false, zIndex = 1.0f)
        val previousSelected = state.selectedMarker
        val deselected = if (previousSelected != null) {
            markers[previousSelected.id]?.copy(isSelected = false, isVisited = true, zIndex = 0.0f)
        } else {
            null
        }
        if (deselected != null) {
            markers[deselected.id] = deselected
        }
        markers[selected.id] = selected
        mutableUiState.update {
            it.copy(
                markers = markers,
                cameraMove = CameraMove(PointTarget(selected.latitude, selected.longitude, zoom, null), true),
                selectedMarker = selected,
            )
        }
    }

    fun getBottomSheetStatus(): BottomSheetStatus? {
        return bottomSheetState.value
    }

    fun getZoomLevel(): Float {
        return getUiStateAds().camera.zoom
    }

    fun getCarouselState(): CarouselState {
        return carouselState.value
    }

    fun getAdsState(): AdsListState {
        return adsState.value
    }

    /**
     * The search feedback still to show (after a save or a delete of the search, or an error), or
     * [ActionState] once the results screen has shown it.
     */
    val feedbackState: bm.C0 = bm.u_2.c(ActionState)

    /** Read-only view of [feedbackState], as the results screen collects it. */
    val savedSearchStatusFlow: bm.k0_2 = bm.k0_2(feedbackState)

    /**
     * Where the results sheet stands, as the results screen moves its bottom sheet: expanded,
     * at its peek height, collapsed to the map, or hidden while no status is known.
     */
    val messageFlow: bm.k0_2 by lazy {
        bm.u_2.A(
            bottomSheetState.map { sheetStateOf(it) },
            viewModelScope,
            SharingStarted.Eagerly,
            sheetStateOf(bottomSheetState.value),
        )
    }

    private fun sheetStateOf(status: BottomSheetStatus?): ChipFiltersUiState2 = when (status) {
        BottomSheetStatus.EXPANDED -> HeaderState
        BottomSheetStatus.HALF -> CacheFormat
        BottomSheetStatus.COLLAPSED -> AdInfoSerializer
        null -> CountSearchContinuation
    }

    /**
     * The results list as the results sheet shows it: emptied while the first page loads, then
     * the ads held with the count of the search's results as title; a search with no results
     * gives the message state, which shows the list's empty view.
     */
    val carouselFlow: ResultsFlowHolder<FiltersListState> by lazy {
        ResultsFlowHolder(
            combine(adsState, totalCountState, loadingState) { ads, total, loading ->
                val items = ads.ads
                if (total == 0 && items.isEmpty()) {
                    SuccessState(arrayListOf(), emptyList(), false, resultsCountText(total))
                } else if (loading && items.isEmpty()) {
                    DetachableView
                } else {
                    LocalityListAdapter(resultsCountText(total), items, null, null)
                }
            }.distinctUntilChanged(),
        )
    }

    /** The text counting [total] results, or null while the count is unknown. */
    private fun resultsCountText(total: Int?): String? {
        val count = total ?: return null
        return networkChecker.context.resources.getQuantityString(R.plurals.cursor_utils_count, count, count.formatted())
    }

    /** The state of the results map, which the screen's jobs change with [update]. */
    val mapState: MutableStateFlow<MapUiState>
        get() = mutableUiState

    /** The state of the results map now. */
    val currentUiState: MapUiState
        get() = uiState.value

    /** The state of the results map now. */
    fun currentUiState(): MapUiState = uiState.value

    /** The state of the results map now. */
    fun getMapState(): MapUiState = uiState.value

    /** The search whose results are shown. */
    fun currentSearch(): Search = getCurrentSearch()

    /** True while the shown search is a saved one. */
    fun isSavedSearch(): Boolean = hasCurrentSavedSearch()

    /** The source of the search's filters, as the filter bar's click handler opens it. */
    val searchStore: FiltersManagerFactory
        get() = filtersManagerFactory

    /** Picks the picker screen that opens for one filter of the filter bar. */
    val filterEventFactory = app.search.filters.SearchFilterViewFactory()

    /** The loaders of the search's filter runtime, each opened and closed around one use. */
    val searchUseCase: app.search7.SearchLoaderFactory
        get() = searchEditorProvider.loaderFactory

    /** The search loaders, and the ads saved from the results list during this session. */
    val searchDataSource: ResultsSearchDataSource by lazy { ResultsSearchDataSource(searchUseCase) }

    /** The requests of the results still running, paused while a messaging thread is looked up. */
    val pendingRequests = usecase.RequestTracker(null, adsFlagsProvider)

    /**
     * Finds the user's messaging thread about an ad; until the messaging source is set, every
     * lookup fails, and the screen offers the contact form instead.
     */
    var sessionPreferences: UserThreadFinder =
        UserThreadFinder { _, _ -> app.usecase.ErrorState(IllegalStateException("No messaging source")) }

    /**
     * The ad of [adRequest] restored: its status flags cleared through the ads repository, so it
     * leaves the user's blacklist; the result holds the ad with its new status.
     */
    internal suspend fun adStatusUseCase(adRequest: ad.data.model.AdResponse): app.usecase.Result2<ad.data.model.AdResponse> =
        adsRepository.editStatus(adRequest, 0)

    /**
     * [search] with [location] as its place: a success holding the new search, an error when no
     * user is signed in.
     */
    internal suspend fun searchLocationUseCase(search: Search, location: Location): app.usecase.Result2<Search> =
        withContext(Dispatchers.IO) {
            searchEditorProvider.create().use { editor ->
                editor.applyLocation(search, location)?.let { Success(it) }
                    ?: app.usecase.ErrorState(IllegalStateException("No user signed in"))
            }
        }

    /*
     * The map screen's calls ([app.mapsearch.MapSearchFragment]).
     */

    /** Same as [hasUserInteracted]: the user moved or tapped the map. */
    var userInteracted: Boolean
        get() = hasUserInteracted
        set(value) {
            hasUserInteracted = value
        }

    /** The zoom of the last marker selection, null before any; same as [lastZoomLevel]. */
    val lastZoom: Float?
        get() = lastZoomLevel

    /** The shown search; same as [getCurrentSearch]. */
    @get:JvmName("getCurrentSearchProp")
    val currentSearch: Search
        get() = getCurrentSearch()

    /** The map's state now. */
    val currentMapState: MapUiState
        get() = mutableUiState.value

    /** The number of results of the shown search, null before it is known. */
    val totalAdsCount: Int?
        get() = totalCountState.value

    /** The app's configuration, as the map screen reads its switches. */
    val remoteConfig: AppConfig
        get() = appConfig

    /** The pending update of the visible area after the camera stopped; a newer stop cancels it. */
    var cameraIdleJob: Job? = null

    /** Loads the results of one geohash cell of the map; none while the screen sets none. */
    var geoHashStrategy: app.search.loading.LoadingStrategy? = null

    /** Loads the results of the visible area of the map; none while the screen sets none. */
    var areaStrategy: app.search.loading.LoadingStrategy? = null

    /** The strategy that loaded the carousel's results last. */
    var mapStrategy: app.search.loading.LoadingStrategy? = null

    /** Shows or hides the loading progress. */
    fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
        // Set on by a marker's tap once its strategy is loaded: the carousel takes the strategy's first ads, then the loader goes off.
        if (isLoading) loadCarousel(false)
    }

    /** Loads the carousel's ads from [mapStrategy]: the next page, or all anew when [isReloading] ([LoadCarouselLambda]). */
    fun loadCarousel(isReloading: Boolean) {
        viewModelScope.launch { LoadCarouselLambda(this@SearchResultsViewModel, isReloading)(this) }
    }

    /** The map was set up (its fragment created or reused), so later states skip the setup. */
    fun onMapInitialized() {
        mapUiState.update { it.copy(isMapInitialized = true) }
    }

    /** The whole map was cleared: no markers or shapes are drawn any more. */
    fun onMapCleared() {
        mapUiState.update { it.copy(isClearingMarkers = false, isClearingPolygons = false, polygonsBounds = emptyList()) }
    }

    /** The markers were removed from the map. */
    fun onMarkersCleared() {
        mapUiState.update { it.copy(isClearingMarkers = false) }
    }

    /** The search area's polygons were drawn; their shapes are recorded so they are drawn once. */
    fun onPolygonsDrawn(polygons: List<Any>) {
        mapUiState.update { it.copy(polygonsBounds = it.polygonsBounds + polygons) }
    }

    /** The search area's circle was drawn; its shape is recorded so it is drawn once. */
    fun onCircleDrawn(circle: Any) {
        mapUiState.update { it.copy(polygonsBounds = it.polygonsBounds + circle) }
    }

    /*
     * The map screen's user location button and filter list ([app.mapsearch.repeatOnStarted]).
     */

    /**
     * The user location button's look: no location found as the screen opens (a detected one is centred as a tap on the
     * button centres it, which counts as the user's move of the map).
     */
    val buttonStyle = MutableStateFlow(app.mapsearch.ButtonStyle(app.mapsearch.ButtonStyle.ID_ERROR, null, null))

    /** An error to show once, null when there is none. */
    val errorMessage = MutableStateFlow<String?>(null)

    /** The error was shown: it is not shown again. */
    fun nullifyErrorMessage() {
        errorMessage.value = null
    }

    /** The filter sections of the map's filter list. */
    val filtersListState = MutableStateFlow(app.mapsearch.MapFiltersState(emptyList()))

    /** The peek height of the filter list's bottom sheet, 0 until set. */
    var bottomSheetPeekHeight: Int = 0

    /** Whether the user location button may be tapped. */
    val enableAddButton = MutableStateFlow(true)

    /** The widths of the map's buttons; 0 keeps a button's width. */
    val buttonSizes = MutableStateFlow(app.mapsearch.ButtonsSizeModel(0, 0))

    /** True while the filter list is open over the map. */
    val isFragmentFilterListOpened = MutableStateFlow(false)

    /** The map's markers grouped by geohash cell, each group by marker id. */
    val markersByUid: Map<String?, Map<String, ad.parcel.MarkerUiModel>>
        get() = currentMapState.markers.values.groupBy { it.geoHash }.mapValues { (_, group) -> group.associateBy { it.id } }

    /** The geohash cell of the selected marker, null when none is selected. */
    val markerUid: String?
        get() = currentMapState.selectedMarker?.geoHash

    /** Selects [marker] at the last zoom, else at the camera's. */
    fun onMarkerSelected(marker: ad.parcel.MarkerUiModel) = selectMarker(marker, lastZoomLevel ?: currentMapState.cameraPosition.zoom)

    /** The filter list closed: the filters it returns ([result]), else the ones it was opened with ([current]), are applied. */
    fun onFiltersResult(current: app.mapsearch.FilterParameters, result: app.mapsearch.FilterParameters?) {
        isFragmentFilterListOpened.value = false
        onFiltersResult(result ?: current)
    }

    /** The carousel got its first ads after being empty. */
    fun onCarouselShown() {
        Logger.i(TAG, "onCarouselShown")
        carouselState.update { it.copy(isVisible = true) }
    }

    /** Loads the carousel's ads again. */
    fun onRefreshClick() {
        Logger.i(TAG, "onRefreshClick")
        loadCarousel(true)
    }

    /** Opens the carousel's ad [ad]. */
    fun onItemClick(ad: AdListItem) {
        onAdPreviewClicked(ad, app.search4.AdOrigin.Map)
        app.mapsearch.AdsCarouselAdapter.toUiModel(ad)?.let { sendEvent(app.navigation.AdDetailUiState(it)) }
    }

    /** The user paged the image gallery of the carousel's ad [ad]. */
    fun onGalleryClick(ad: AdListItem) {
        Logger.i(TAG, "onGalleryClick ${ad.id}")
        hasUserInteracted = true
    }

    /** Saves the carousel's ad [ad]. */
    fun onFavoriteClick(ad: AdListItem) {
        onSaveAd(ad, tracking.AdActionOrigin.MAP)
    }

    /** Takes the search criteria that a screen sent back in [result]. */
    fun saveSearchCriteriaFromResult(result: android.os.Bundle) {
        onFragmentResult("search_results_request_key", result)
    }

    /** The carousel was dragged open. */
    fun onCarouselExpanded() {
        Logger.i(TAG, "onCarouselExpanded")
        carouselState.update { it.copy(isVisible = true) }
    }

    /** The carousel was dragged closed. */
    fun onCarouselCollapsed() {
        Logger.i(TAG, "onCarouselCollapsed")
        carouselState.update { it.copy(isVisible = false) }
    }

    /** Loads the next page of the carousel's ads. */
    fun loadMoreAds() = loadCarousel(false)

    /** The carousel settled on the ad at [position]. */
    fun onCarouselPositionChanged(position: Int) {
        @Suppress("UNCHECKED_CAST")
        onCarouselPageChanged(position, 0, carouselState.value.ads.filterIsInstance<AdListItem>())
    }

    /** The user's position the location button found, where the map goes next ([moveToUserLocation]); null once there. */
    var userLocation: android.location.Location? = null

    /**
     * Reads the user's position ([locationRepository]): found, the button shows it detected, which centres the map on it
     * (the collector's [app.mapsearch.resetUserLocation]); without the permission or a fix the user is told and the map stays.
     */
    fun onMyLocationClick(context: android.content.Context) {
        Logger.i(TAG, "onMyLocationClick")
        val location = locationRepository.userLocation(context)
        if (location == null) {
            buttonStyle.value = app.mapsearch.ButtonStyle(app.mapsearch.ButtonStyle.ID_ERROR, null, null)
            errorMessage.value = context.getString(it.mivenia.android.core.R.string.location_permission_generic_error)
            return
        }
        userLocation = location
        val detected = app.mapsearch.ButtonStyle(app.mapsearch.ButtonStyle.ID_DETECTED, context.getString(it.mivenia.android.core.R.string.user_location), null)
        // Already shown as detected, the collector is not called again: the map goes there at once.
        if (buttonStyle.value == detected) moveToUserLocation() else buttonStyle.value = detected
    }

    /** Moves the camera to the user's position found by the location button, once; a move of the user's own. */
    fun moveToUserLocation() {
        val location = userLocation ?: return
        userLocation = null
        hasUserInteracted = true
        deselectMarker()
        mutableUiState.update {
            it.copy(cameraMovement = ui.filters.CameraMovement(ad.parcel.MapPoint(location.latitude, location.longitude, USER_LOCATION_ZOOM, null), true))
        }
    }

    /**
     * Searches the visible area of the map: the search's location becomes the area around the camera's centre
     * ([app.search.type.SearchInAreaSearch]), whose markers and count the camera's stop loads, then its list.
     */
    fun onSearchInAreaClick() {
        Logger.i(TAG, "onSearchInAreaClick")
        hasUserInteracted = true
        val cameraStop = cameraIdleJob
        cameraIdleJob = viewModelScope.launch {
            // The camera's last stop is taken in first, so that the area searched is the one shown.
            cameraStop?.join()
            val state = currentMapState
            val target = state.cameraPosition.target
            getCurrentSearch().locationRef = app.search.type.SearchInAreaSearch(target.latitude, target.longitude)
            updateVisibleArea(state.visibleRegion, state, state.cameraPosition)
            ReloadLambda2(this@SearchResultsViewModel)(this)
        }
    }

    /** The carousel's handle was tapped: opens the results list. */
    fun onHandleClick() {
        Logger.i(TAG, "onHandleClick")
        onBottomSheetStatusChanged(BottomSheetStatus.EXPANDED)
    }

    /** Forgets the carousel's selection. */
    fun resetSelection() = resetCarouselState()

    /** Deselects the selected marker, if any. */
    fun deselectMarker() = toggleMarkerSelection()

    /** Zooms the map in on the group marker [marker] from [zoom]. */
    fun zoomOnMarker(marker: ad.parcel.MarkerUiModel, zoom: Float) {
        lastZoomLevel = zoom
        mutableUiState.update {
            it.copy(
                cameraMovement = ui.filters.CameraMovement(ad.parcel.MapPoint(marker.latitude, marker.longitude, zoom + 2f, null), true),
            )
        }
    }

    /**
     * The camera stopped at [cameraPosition] over [visibleRegion]: the move asked of it is done and cleared
     * ([DelayedResetLambda]), and the area's markers (and count) load again ([CameraIdleLambda]).
     */
    suspend fun updateVisibleArea(visibleRegion: VisibleRegion?, state: MapUiState, cameraPosition: maps.CameraPositionWrapper) =
        kotlinx.coroutines.coroutineScope {
            DelayedResetLambda(this@SearchResultsViewModel)()
            CameraIdleLambda(this@SearchResultsViewModel, visibleRegion as io.sentry.clientreport.a_2, state, cameraPosition)(this)
        }

    /** Loads the results of [search] on the map: the search is stored again and its area fetched ([saveSearch]), where the camera moves. */
    suspend fun loadSearch(search: Search) {
        refreshCurrentSearch(search)
        saveSearch(search)
    }

    /** Opens every filter of [search]. */
    fun openAllFilters(search: Search) {
        openFilters(search)
    }

    /** Opens the filters of [search] from the results view. */
    fun openResultsView(search: Search) {
        openFilters(search)
    }

    /** Opens the filters of the shown search. */
    fun onFiltersClicked() {
        Logger.i(TAG, "onFiltersClicked")
        openFilters(getCurrentSearch())
    }

    /** The saved search that the shown one matches is now [search]. */
    fun updateSavedSearch(search: Search) {
        updateCurrentSavedSearch(search)
    }

    /**
     * Shows [search], the saved search just updated, and loads its results from the first page, the map back at its
     * area, whose stop loads its markers ([ApplySearchLambda]).
     */
    fun reloadSearch(search: Search) {
        viewModelScope.launch { ApplySearchLambda(this@SearchResultsViewModel, search)(this) }
    }

    /**
     * Shows [search], picked among the user's searches: it becomes the saved search shown when it
     * is a saved one, and its results are loaded from the first page.
     */
    fun onSearchSelected(search: Search) {
        Logger.i(TAG, "onSearchSelected")
        search.markLoaded()
        updateCurrentSearch(search)
        updateCurrentSavedSearch(if (isSaved(search)) search else null)
        reloadAds(true)
    }

    /**
     * Shows [search], whose filters were changed, and loads its results from the first page, the
     * ads loaded so far cleared first ([ApplySearchLambda]); filters confirmed as the saved search
     * shown holds them (the same hash) show that saved search again.
     */
    suspend fun applySearch(search: Search) = kotlinx.coroutines.coroutineScope {
        val saved = currentSavedSearchState.value?.search?.takeIf { it.filters_hash_code == search.filters_hash_code }
        ApplySearchLambda(this@SearchResultsViewModel, saved ?: search)(this)
    }

    /**
     * Shows [search], the saved search the user just edited, and loads its results from the
     * first page when its filters changed ([onFiltersChanged]).
     */
    suspend fun loadFilters(search: Search) = onFiltersChanged(search)

    /** Removes every marker from the map, with the selected one. */
    fun clearMarkers() {
        mutableUiState.update { it.copy(markers = emptyMap(), selectedMarker = null) }
    }

    /** Loads the first page of the shown search's results. */
    suspend fun loadFirstPage() {
        loadingState.value = true
        viewedAdCount = 0
        loadSearchResults(getCurrentSearch(), 0)
    }

    /** Loads the next page of the shown search's results, as the results' list handler does ([LoadMoreAdsJob]). */
    fun onLoadMoreAds() {
        Logger.i(TAG, "onLoadMoreAds")
        loadMoreJob = viewModelScope.launch { LoadMoreAdsJob(this@SearchResultsViewModel).invoke(this) }
    }

    /** Where the results sheet stands, from which the screen's actions take their entry point. */
    fun getEntryPoint(): BottomSheetStatus? = bottomSheetState.value

    /** Where the results sheet stands, from which the screen's clicks are tracked. */
    fun getTrackingData(): BottomSheetStatus? = bottomSheetState.value

    /** The surface of the searched area, sent along when the search is saved or edited. */
    fun getSearchTimestamp(): Long? = getSearchAreaSize()

    /** The load of the next page of results, kept so that a later load can see or cancel it. */
    var loadMoreJob: Job? = null

    /** Shows the results of the shown search around [location]. */
    suspend fun applyLocation(location: Location) {
        searchByLocation(location)
    }

    /** Tracks the results screen's clicks and views, under the name the list's handlers read. */
    val searchResultsTracker: ResultsTracker
        get() = resultsTracker

    /** The ad of [ad] came into view in the results list. */
    fun onAdShown(ad: AdUiModel) {
        if (ad.id !in resultsTracker.viewedAdIds) {
            resultsTracker.viewedAdIds.add(ad.id)
            viewedAdCount++
        }
        requestsState.onAdsViewed(viewedAdCount)
    }

    /** The search box was clicked: the locality of the shown search is opened to change it. */
    fun onSearchBoxClicked() {
        Logger.i(TAG, "onSearchBoxClicked")
        viewModelScope.launch { lookupLocation() }
    }

    /** The list's switch to the map view: the results sheet collapses down to the map. */
    fun changeViewType() {
        Logger.i(TAG, "onSwitchViewModeClick")
        hasUserInteracted = true
        onBottomSheetStatusChanged(BottomSheetStatus.COLLAPSED)
    }

    /**
     * The last confirmation to show in the results snackbar (a [SearchMessage], a [SnackbarEvent]
     * or an [AdBlacklisted] with its undo); null while there is none.
     */
    val snackbarEvents = MutableStateFlow<Any?>(null)

    /**
     * The restore of a blacklisted ad: [AdBlacklisted] while one runs (set by the restore button of
     * the blacklisted result), null when none does.
     */
    val restoreState = MutableStateFlow<Any?>(null)

    /**
     * Takes [ad] off the user's blacklist through [adStatusUseCase]; the restore state is cleared
     * when it ends, and a failure is logged with the ad left blacklisted.
     */
    suspend fun restoreBlacklistedAd(ad: ad.data.model.AdResponse) {
        val result = adStatusUseCase(ad)
        if (result !is Success) {
            Logger.w(TAG, "restoreBlacklistedAd failed")
        }
        restoreState.value = null
    }

    /** Same as [snackbarEvents], as the saved search results write their confirmation. */
    val savedSearchMessage: MutableStateFlow<Any?>
        get() = snackbarEvents

    /**
     * Asks to save [search], [source] telling what asked for it: the save search sheet opens with
     * the results' first ads, tracking parameters, count and searched surface. A search already
     * saved is not offered again.
     */
    fun saveSearch(search: Search, source: SearchEntrySource) {
        if (!canBeSaved(search)) {
            return
        }
        sendEvent(
            SaveSearchAction(
                search = search,
                joinedListingsIds = getFirstAdId(),
                searchAnalytics = getAdsState().trackingParams as? Serializable,
                totalResults = getTotalCount(),
                searchAreaSurface = getSearchAreaSize(),
                entryPoint = PickerIntents.saveSearchSource(getBottomSheetStatus()),
                showSaveDialogTrigger = source,
            ),
        )
    }

    /** The results list's state, whose tracking parameters go along when the search is edited. */
    fun getFilterState(): AdsListState = getAdsState()

    /** The list button opens the results sheet over the map. */
    fun onOpenListClicked() {
        hasUserInteracted = true
        onBottomSheetStatusChanged(BottomSheetStatus.EXPANDED)
    }

    /** The map button closes the results sheet down to the map. */
    fun onCloseListClicked() {
        hasUserInteracted = true
        onBottomSheetStatusChanged(BottomSheetStatus.COLLAPSED)
    }

    /** The chip filters above the results now ([filterSummaryFlow] as a state), as the sort step reads the sort chip's place. */
    val chipsState: StateFlow<SelectionStrategy> by lazy {
        searchState.map { state -> SelectionStrategy(chipFiltersOf(state.search)) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, SelectionStrategy(emptyList()))
    }

    /**
     * The chip filters above the results: the sort chip, then one chip per filter the shown search
     * sets, labelled as the filters summary labels its selection.
     */
    val filterSummaryFlow: ResultsFlowHolder<SelectionStrategy> by lazy {
        ResultsFlowHolder(
            searchState.map { state -> SelectionStrategy(chipFiltersOf(state.search)) }.distinctUntilChanged(),
        )
    }

    /** The sort chip, then a chip for each line of the filters summary of [search]; a filter the summary cannot word (the place) has none. */
    private suspend fun chipFiltersOf(search: Search): List<ui.filters.ChipFilter> = searchDataSource.runtimeEnvironment.getRuntime().use { environment ->
        environment.loadSearch(search)
        val state = environment.runtime
        val request = app.summary.SummaryRequest()
        state.filters.forEach { (key, model) -> runCatching { state.collectSummary(key, model, request) } }
        // The sort chip names the order picked, as the sort picker names it, unless it is the default order.
        val sortOrder = app.math2.sortOrders.firstOrNull { it.id == search.sortKey && !it.isDefault }
        listOf(ui.filters.ChipFilter(id = "ordina", title = state.filterTitle("ordina"), label = sortOrder?.let { state.context.getString(it.displayName) }, isCloseIconVisible = false, isChecked = sortOrder != null)) +
            request.lists.items.map { item -> ui.filters.ChipFilter(id = item.key, title = item.title, label = item.value, isChecked = true) }
    }

    /**
     * Whether the search feedback survey is asked for: it is shown once the user has looked
     * through [SearchFeedbackRequests.FEEDBACK_AFTER_VIEWED_ADS] ads of the results, and hidden again when the results
     * are loaded anew.
     */
    val requestsState: SearchFeedbackRequests by lazy { SearchFeedbackRequests() }

    /**
     * An ad of the list was clicked (its [position] in the list, [view] the clicked view if any):
     * the ad's detail opens.
     */
    fun onEmailAction(ad: AdUiModel, position: Int, view: android.view.View?) {
        Logger.i(TAG, "onAdClicked $position")
        hasUserInteracted = true
        sendEvent(app.navigation.AdDetailUiState(ad))
    }

    /** The save button of the ad at [position]: the ad is saved, or unsaved when it already is. */
    fun onOpenDetail(ad: AdUiModel, position: Int) {
        Logger.i(TAG, "onSaveAdClicked $position")
        hasUserInteracted = true
        viewModelScope.launch { OpenAdCoroutine(app.search4.SearchInfoEvent, this@SearchResultsViewModel, ad).invoke(this) }
    }

    /**
     * The hide button of the ad at [position]: the ad leaves the results shown, and the message
     * offering to undo it is shown.
     */
    fun onAdConsent(ad: AdUiModel, position: Int) {
        Logger.i(TAG, "onBlacklistAdClicked $position")
        hasUserInteracted = true
        removeAd(ad.id)
        blacklistAd(ad, app.search4.SearchInfoEvent)
    }

    /** The list's contact button of an ad with a message thread already open: the thread opens. */
    fun onAdExpand(contactArgs: contact.ContactArguments?) {
        Logger.i(TAG, "onExistingThreadClicked")
        listActions.value = contactArgs?.let { ResultsListAction.OpenThread(it) }
    }

    /** The list's button to book a visit with the advertiser of an ad. */
    fun trackVerticalSwipe(contactArgs: contact.ContactArguments?) {
        Logger.i(TAG, "onBookAdvertiserClicked")
        listActions.value = contactArgs?.let { ResultsListAction.BookVisit(it) }
    }

    /** The list's button to write to the advertiser of an ad. */
    fun trackExpireAdsTip(contactArgs: contact.ContactArguments?) {
        Logger.i(TAG, "onMessageAdvertiserClicked")
        listActions.value = contactArgs?.let { ResultsListAction.MessageAdvertiser(it) }
    }

    /** The contact of an ad of the list was loaded; the advertiser can be contacted from it. */
    fun accountResetAutoMute(contactArgs: contact.ContactArguments?) {
        listActions.value = contactArgs?.let { ResultsListAction.ContactLoaded(it) }
    }

    /** The video of [ad] at [videoUrl] was clicked in the list. */
    fun openYouTubeVideoDetail(ad: AdUiModel, videoUrl: String) {
        Logger.i(TAG, "onVideoClicked")
        hasUserInteracted = true
        listActions.value = ResultsListAction.PlayVideo(ad, videoUrl)
    }

    /** The results count box of the list was closed. */
    fun trackHideResultsBox() {
        Logger.i(TAG, "onHideResultsBox")
        listActions.value = ResultsListAction.ResultsBoxHidden
    }

    /**
     * The last action asked from the results list that the results screen carries out (a thread,
     * a visit, a message or a video to open); null while there is none.
     */
    val listActions: MutableStateFlow<ResultsListAction?> by lazy { MutableStateFlow<ResultsListAction?>(null) }

    /** The signed-in user's first contact about each ad, by the ad's id on the server: see [userContactsByAd]. */
    val contactsByAd: kotlinx.coroutines.flow.Flow<Map<String, app.chat.model.ChatContact>> by lazy { userContactsByAd(networkChecker.context) }

    /**
     * The status the device keeps for each of the signed-in user's ads, by the ad's id (flag 4 while saved), as each
     * list row's heart shows it, as the saved list does; read again as the user's saved ads change, none while signed out.
     */
    val storedStatuses: kotlinx.coroutines.flow.Flow<Map<String?, Int?>> by lazy {
        val repository = com.google.android.gms.internal.measurement.s1_2.n(networkChecker.context, limits.PageLimit(0))
        accessors.Managers.reportsRepository(networkChecker.context).user.flatMapLatest { user ->
            user?.id?.let { id -> repository.observeCountByStatus(4, id).map { repository.getAdsByUser(id).associate { it.adId to it.status } } } ?: kotlinx.coroutines.flow.flowOf(emptyMap())
        }
    }

    /**
     * Whether the results list stands scrolled to its top (true) or has reached its bottom
     * (false), as the list reports it.
     */
    val isListAtTop: MutableStateFlow<Boolean> by lazy { MutableStateFlow(true) }

    /** The results list was scrolled back to its top. */
    fun onScrollTopReached() {
        isListAtTop.value = true
    }

    /** The results list was scrolled down to its last ad. */
    fun onScrollBottomReached() {
        isListAtTop.value = false
    }

    /** A chip of the filters above the results was clicked: the filters of the search open. */
    fun onChipFilterClicked(filter: ui.filters.ChipFilter) {
        Logger.i(TAG, "onChipFilterClicked ${filter.id}")
        hasUserInteracted = true
        // The sort chip loads the sort orders for the sort picker; the other chips open the filters.
        if (filter.id == "ordina") viewModelScope.launch { SortOptionsLoader(this@SearchResultsViewModel, getCurrentSearch()).load() } else openFilters(getCurrentSearch())
    }

    /**
     * The hide button of [item] in the list ([origin] telling where it was clicked): the ad
     * leaves the results shown.
     */
    fun onBlacklistAd(item: AdListItem, origin: tracking.AdActionOrigin) {
        Logger.i(TAG, "onBlacklistAd $origin")
        hasUserInteracted = true
        removeAd(item.id)
    }

    /** Hides [item] from the results, as asked before a login ([origin] where it was clicked). */
    fun blacklistAd(item: AdListItem, origin: ClickOrigin) {
        Logger.i(TAG, "blacklistAd $origin")
        removeAd(item.id)
    }

    /** The ad of id [adId] leaves the results shown, and the message of the last action is hidden. */
    private fun removeAd(adId: String?) {
        adsState.update { state ->
            (state as? ResultsAdsListState)?.copy(ads = state.ads.filterNot { it.id == adId }) ?: state
        }
        searchPopupState.value = SearchEventActionUpdate
    }

    /**
     * The save button of [item] in the list ([origin] telling where it was clicked): the save is
     * asked of the results screen, which saves it for the logged in user.
     */
    fun onSaveAd(item: AdListItem, origin: tracking.AdActionOrigin) {
        Logger.i(TAG, "onSaveAd $origin")
        hasUserInteracted = true
        listActions.value = ResultsListAction.SaveAd(item, origin)
    }

    /** Where the results sheet stands; same as [bottomSheetState], as the list's jobs read it. */
    val bottomSheetStatus: MutableStateFlow<BottomSheetStatus?>
        get() = bottomSheetState

    /**
     * The save search button's state (save the search, or edit the saved search it matches), as
     * the results screen's click listener reads it; follows [viewLocationFlow].
     */
    val saveButtonState: bm.k0_2 by lazy {
        bm.u_2.A(viewLocationFlow, viewModelScope, SharingStarted.Eagerly, viewLocationFlow.value)
    }

    /** The results screen's switches (full brand, map offered), read from the app's configuration. */
    val configProvider: ResultsConfigProvider by lazy { ResultsConfigProvider(appConfig) }

    /** The app's resources, as the results list's count text is built from them. */
    val resourceProvider: resources.ResourceProvider by lazy { resources.ResourceProvider(networkChecker.context) }

    /** The strategy the carousel loads its next ads with ([mapStrategy]); none while the screen sets none. */
    val loadingStrategy: app.search.loading.LoadingStrategy?
        get() = mapStrategy

    /** Maps the ads a loading strategy loaded to the carousel's items. */
    val adsListMapper: AdItemsMapper
        get() = adItemsMapper

    /** The number of ads the results list holds ([AdsListState.adsCount] of the list's state now). */
    val adsCount: Int
        get() = getAdsState().adsCount

    /**
     * The saved searches the results screen's click tracking reads: the saved search the shown
     * search matches, once known.
     */
    val tracker: SavedSearchTracker by lazy {
        SavedSearchTracker { listOfNotNull(currentSavedSearchState.value?.search) }
    }

    /** The map's geometry helper, as the map's geo steps (wide area, covered share) take it. */
    val sessionStore: app.wrapper.TargetWrapper by lazy {
        (mapGeometry as? app.wrapper.TargetWrapper) ?: app.wrapper.TargetWrapper(mapGeometry)
    }

    /**
     * The results list's items for [ads], in order: the large card unless the list [isCompact],
     * the ad's label of [adLabels] as its badge, and for an ad already visited the photo it was
     * left at ([visitedAds], by listing id). [savedAds] (the ads saved in the user's lists, by
     * listing id) is read by the cards from the ads themselves.
     */
    @Suppress("UNUSED_PARAMETER")
    fun buildListItems(
        ads: List<Ad>,
        visitedAds: Map<*, *>,
        savedAds: Map<*, *>,
        isCompact: Boolean,
        adLabels: Map<String, String>,
    ): List<AdListItem> = adItemsMapper.map(ads).map { item ->
        item.copy(
            layoutSize = if (isCompact) 1 else 4,
            photoIndex = (visitedAds[item.id] as? Int) ?: 0,
            badge = item.id?.let { adLabels[it] },
        )
    }

    /** The ad detail opened from the results came back with [result]. */
    fun onAdDetailResult(result: Any?) = onScreenResult(result)

    /** The login opened from the results came back with [result]. */
    fun onLoginResult(result: Any?) = onScreenResult(result)

    /** The filters opened from the results came back with [result]. */
    fun onFiltersResult(result: Any?) = onScreenResult(result)

    /** The save search screen opened from the results came back with [result]. */
    fun onSaveSearchResult(result: Any?) = onScreenResult(result)

    /** The messages opened from the results came back with [result]. */
    fun onMessagesResult(result: Any?) = onScreenResult(result)

    /** The gallery opened from the results came back with [result]. */
    fun onGalleryResult(result: Any?) = onScreenResult(result)

    /** The visit booking opened from the results came back with [result]. */
    fun onTelviRoResult(result: Any?) = onScreenResult(result)

    /** The advertiser contact opened from the results came back with [result]. */
    fun onContactResult(result: Any?) = onScreenResult(result)

    /** The search alert screen opened from the results came back with [result]. */
    fun onAlertResult(result: Any?) = onScreenResult(result)

    /** The map locality picker opened from the results came back with [result]. */
    fun onMapResult(result: Any?) = onScreenResult(result)

    /**
     * A screen opened from the results came back with [result] (null when cancelled): changed
     * filters or a picked location are searched, an edited or deleted saved search becomes the
     * current saved one, and a login or a saved ad loads the results again so that their saved
     * flags follow.
     */
    private fun onScreenResult(result: Any?) {
        when (result) {
            is app.callbacks.FiltersResultOutput -> result.search?.let { search ->
                viewModelScope.launch {
                    if (result.fromSavedSearch) loadFilters(search) else applySearch(search)
                }
            }
            is app.search.alerts.EditSearchResultOutput -> updateCurrentSavedSearch(result.search)
            is app.starter.LocationPickerOutput -> result.location?.let { location ->
                viewModelScope.launch { applyLocation(location) }
            }
            is app.login3.LoginSuccessResult -> if (result.success) reloadAds(true)
            // A sort order picked: the results load again in that order, unless it is the one shown.
            is app.picker.PickerResultOutput -> result.element?.key?.takeIf { it != getCurrentSearch().sortKey }?.let { sortKey ->
                viewModelScope.launch { SortSearchCoroutine(this@SearchResultsViewModel, getCurrentSearch(), sortKey).invoke(this) }
            }
            is telviro.TelviRoResultOutput -> if (result.saveAd) reloadAds(true)
            is app.advertiser.ContactAgencyListResultOutput -> if (result.saveAd) reloadAds(true)
            else -> Unit
        }
    }

    /**
     * A dialog of the results answered under [requestKey] with [bundle]: a search picked in it
     * (under "search") is shown, and a saved search edited in it (under "saved_search") becomes
     * the current saved one; the search the save search sheet saved (under "1") is shown as saved.
     */
    fun onFragmentResult(requestKey: String, bundle: android.os.Bundle) {
        Logger.i(TAG, "onFragmentResult $requestKey")
        if (requestKey == "1") util.AndroidCompat.getParcelable(bundle, "extra_search_args", Search::class.java)?.let { onSearchSaved(it) }
        val search = util.AndroidCompat.getParcelable(bundle, "search", Search::class.java)
        if (search != null) {
            onSearchSelected(search)
        }
        val savedSearch = util.AndroidCompat.getParcelable(bundle, "saved_search", Search::class.java)
        if (savedSearch != null) {
            updateSavedSearch(savedSearch)
        }
    }

    /**
     * What the map carousel does next: show new items, follow a scroll, or stay as it is.
     */
    sealed interface CarouselEvent {

        /** The carousel shows [items], in order. */
        data class CarouselItems(val items: List<AdListItem>) : CarouselEvent

        /** The carousel was scrolled to [position]. */
        data class CarouselScrolled(val position: Int) : CarouselEvent

        /** Nothing changes in the carousel. */
        data object CarouselIdle : CarouselEvent
    }

    /**
     * The map screen's popup over a camera outside the search area.
     */
    sealed interface SearchPopupState {

        /** The popup is shown; [showAction] offers to search in the visible area. */
        data class Shown(val showAction: Boolean) : SearchPopupState

        /** No popup. */
        data object Hidden : SearchPopupState
    }

    private companion object {
        private const val TAG = "SearchResultsViewModel"

        private const val KEY_CURRENT_SAVED_SEARCH = "key_current_saved_search"

        private const val KEY_SEARCH = "key_search"

        private const val MAX_ZOOM = 21.0f

        /** The zoom the map shows the user's position at, the one it shows an area searched around a point at (MapSearchFragment.onReset). */
        private const val USER_LOCATION_ZOOM = 15.0f
    }
}
