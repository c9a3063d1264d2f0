/*
 * Holds the state of a metro station picker in four mutable state flows: searchState (cities,
 * metro lines, selected stations), mapState (visible child, menu, search bar and loading flags),
 * locationState (location, suggestion, scroll positions, map drawables) and cameraState (zoom
 * modes). These are mapped and combined into read-only StateFlows for the UI, and shared flows
 * carry camera moves, errors and metro events. Selecting or removing stations changes searchState
 * and locationState; updateLocationAndSuggestion then rebuilds the location through
 * locationFactory, and updateLocationForMetro writes the selection into the location's metro
 * entries. The @JvmField aliases and StateView wrappers hand Java callers the very same flow
 * instances, so every reader sees every write. attachIdProvider must run before onLocationSelected
 * can match a city on the map.
 */
package app.locality.metro

import app.advertiser.FormFieldCallback
import app.analytics2.AnalyticsManager
import androidx.lifecycle.viewModelScope
import bridge.InitialStationFilter
import bridge.ListStationFilter
import app.bridge.StationFilter
import citylookup.findCityById
import app.core.FilterCheckRepositories
import app.core.LocalitySuggestionRepo
import geometry.intersects
import app.home.SwitchFlow
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocationBuilder
import it.mivenia.android.geo.metro.data.database.model.MetroStation
import it.mivenia.android.mobileservices.maps.model.LatLng
import app.metrosearch.CameraEvent
import app.metrosearch.ErrorMessage
import app.metrosearch.MetroStateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import app.main.RouteViewModel
import app.locality.flow.RecentSearchesUseCase
import app.map.model.BoundingBoxUiModel
import mapmodel.CityUiModel
import app.metro.MetroMapper
import metro2.MetroLineUiModel
import app.shared.TypedHelper
import app.locality.suggestion.PreferencesStore
import app.usecase.Success
import it.mivenia.android.core.R

/**
 * ViewModel per la metro search view.
 */
class MetroSearchViewModel(
    internal val metroRepository: LocalitySuggestionRepo,
    internal val searchTracker: FormFieldCallback,
    internal val preferencesStore: FilterCheckRepositories,
    internal val navigator: TypedHelper,
    private val locationFactory: CoroutineLauncher,
    private val geoRepository: PreferencesStore,
    internal val metroLinesProvider: MetroMapper,
    private val initialArgs: ImageTagGroup,
    sessionState: SwitchFlow
) : RouteViewModel() {

    /**
     * Supplies the map's visible bounding box; it stays null until attachIdProvider sets it, and
     * while it is null (or returns null) onLocationSelected matches no city.
     */
    var idProvider: (() -> BoundingBoxUiModel?)? = null

    /** The recent localities of the metro search, where a chosen suggestion is stored. */
    internal val localityRepositoryImpl: RecentSearchesUseCase
        get() = RecentSearchesUseCase(metroRepository.localityRepository)

    internal val emptyState = AnalyticsManager

    /**
     * Starts with all four lists empty; cityList, metroModelList and selectedMetroList are read
     * from it in this class.
     */
    internal val searchState = MutableStateFlow(
        CityStateModel(emptyList(), emptyList(), emptyList(), emptyList())
    )

    /**
     * Starts on MetroChild.MAP_TAG with all four flags false, so loading is off and the toggle
     * menu and search bar are hidden until attachIdProvider or a suggestion changes them.
     */
    internal val mapState = MutableStateFlow(
        GeneralStateModel(MetroChild.MAP_TAG, false, false, false, false)
    )

    /** The general state of the screen (visible child, menus, loading), as its collectors update it. */
    internal val uiState: MutableStateFlow<GeneralStateModel>
        get() = mapState

    /** Where the switches between the station list and the map are tracked. */
    internal val searchModeTracker
        get() = AnalyticsManager

    /**
     * Starts from the location and suggestion in initialArgs, with the map drawables on
     * CITIES_WITH_ICON; every other field is null, empty or false.
     */
    internal val locationState = MutableStateFlow(
        MetroStateModel(
            initialArgs.location,
            initialArgs.suggestion,
            null,
            null,
            null,
            "",
            null,
            MetroMapDrawablesState.CITIES_WITH_ICON,
            false
        )
    )

    /**
     * Current and previous modes both start as InitialStationFilter, so getTargetMapMode() equals
     * getCurrentMapMode() at first, and the same-city branch of onLocationSelected does nothing
     * until they differ.
     */
    internal val cameraState = MutableStateFlow(
        ZoomStateModel(
            dynamicCameraZoomLevel = 10f,
            currentCameraZoomLevel = InitialStationFilter,
            previousCameraZoomLevel = InitialStationFilter
        )
    )

    /** The general state of the screen, as the metro screen's Java listeners read and swap it. */
    @JvmField
    internal val generalState: MutableStateFlow<GeneralStateModel> = mapState

    /** The arguments the screen was opened with. */
    @JvmField
    internal val args: MetroViewModelArgs = initialArgs

    /** Where the confirmations of the metro search are tracked. */
    @JvmField
    internal val tracker: AnalyticsManager = AnalyticsManager.instance

    /** [cameraState] as the Java state updates of the metro screen read and swap it. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    internal val zoomState: flow.EventFlow = StateView(cameraState as MutableStateFlow<Any?>)

    /** [searchState] as the Java state updates of the metro screen read and swap it. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    internal val cityState: flow.EventFlow = StateView(searchState as MutableStateFlow<Any?>)

    /** [locationState] as the Java state updates of the metro screen read and swap it. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    internal val metroState: flow.EventFlow = StateView(locationState as MutableStateFlow<Any?>)

    /** A state of this view model seen as an [flow.EventFlow]: reads and swaps go to [state]. */
    private class StateView(state: MutableStateFlow<Any?>) : flow.EventFlow, MutableStateFlow<Any?> by state

    /**
     * Recomputed whenever searchState or locationState changes; WhileSubscribed stops the upstream
     * while no one collects, and the initial bar state holds until the first combination arrives.
     */
    val metroStationsFlow: StateFlow<MetroSearchBarUiState> =
        combine(searchState, locationState) { search, location ->
            SuggestionMapper(1, this@MetroSearchViewModel)(search, location) as MetroSearchBarUiState
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MetroSearchBarUiState(null, false, 6))

    /**
     * The confirm label never changes; only the enabled flag follows mapState.isSearchBarEnabled.
     */
    val mapStateFlow: StateFlow<MetroMenuUiState> = mapState
        .map { MetroMenuUiState(R.string.metro_confirm, it.isSearchBarEnabled) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MetroMenuUiState(R.string.metro_confirm, false))

    /**
     * The confirm button is enabled exactly when at least one station is selected.
     */
    val mapSuggestionsFlow: StateFlow<MetroConfirmButtonUiState> = searchState
        .map { MetroConfirmButtonUiState(it.selectedMetroList.isNotEmpty()) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MetroConfirmButtonUiState(false))

    /**
     * findSelectedSuggestion() reads the flows' current .value rather than the combined pair, so
     * it sees the latest state at the moment the lambda runs.
     */
    val availableStationsFlow: StateFlow<DefaultSource> =
        combine(searchState, locationState) { search, location ->
            DefaultSource(search.cityList, location.location, findSelectedSuggestion())
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DefaultSource(emptyList(), null, null))

    val loadingFlow: StateFlow<Boolean> = mapState
        .map { it.isLoading }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * sessionState is a constructor parameter captured by this lambda; DismissEvent is the value
     * before the first mapping.
     */
    val uiEventFlow = mapState
        .map { sessionState.toUiEvent(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), DismissEvent)

    /**
     * Every combination maps to the same PickerComposables object, and a StateFlow skips values
     * equal to its current one, so collectors only ever get this single value.
     */
    val suggestionFlow = combine(searchState, locationState) { _, _ -> PickerComposables }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), PickerComposables)

    /**
     * Like suggestionFlow, every change maps to the same MetroMapUiState object, so no new value
     * reaches collectors after the first.
     */
    val summaryFlow = combine(locationState, searchState, cameraState) { _, _, _ -> MetroMapUiState }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MetroMapUiState)

    /**
     * extraBufferCapacity = 1 lets tryEmit in moveToStation succeed without suspending while the
     * buffer has room; with no subscriber and no replay, an emitted event is not kept.
     */
    val mapEvents = MutableSharedFlow<ZoomToMetroStation>(extraBufferCapacity = 1)

    /** The camera moves the map screen makes, read from [mapEvents]. */
    val mapUpdateFlow: Flow<CameraEvent> = mapEvents.map { CameraEvent.ZoomToMetroStation(it.latLng) }

    /** Errors for the map screen to show: a network error as a snackbar, any other as a dialog. */
    val errorFlow = MutableSharedFlow<ErrorMessage>(extraBufferCapacity = 1)

    /** Metro changes for the map screen, such as a city whose metro gets its station icon. */
    val metroStateFlow = MutableSharedFlow<MetroStateEvent>(extraBufferCapacity = 1)

    /**
     * Evaluated once, on first access, from the state at that moment; later selection changes are
     * not reflected in it.
     */
    private val cityLazy = lazy { findSelectedSuggestion() }

    /**
     * With z true, every station of the suggestion's location becomes the selection and no station
     * is current; with z false, the selection becomes those stations minus the ones already
     * selected, and the first station becomes current. Example: the location has [A, B, C] and [B]
     * is selected, so z false gives [A, C] with A current. Either way the map moves to the first
     * station, if there is one, and the location is rebuilt with the new suggestion.
     */
    internal fun applySuggestion(suggestion: LocalitySearchSuggestion, z: Boolean) {
        val list = stationsForLocation(suggestion.location)
        val firstStation = list.firstOrNull()
        val stationsToUse = if (!z) list - getSelectedStations() else list
        mapState.update { it.copy(isSearchBarEnabled = true) }
        searchState.update { it.copy(selectedMetroList = stationsToUse) }
        locationState.update { it.copy(currentMetroStation = if (!z) firstStation else null) }
        firstStation?.let { moveToStation(it) }
        updateLocationAndSuggestion(suggestion)
    }

    /**
     * Fire-and-forget: the load runs in viewModelScope, is cancelled when the view model is
     * cleared, and its result is not read here.
     */
    internal fun launchLocationLoad(id: String) {
        viewModelScope.launch {
            metroRepository.loadLocation(id)
        }
    }

    /**
     * For each metro group that has a selected station, stores that group's index as the line to
     * scroll to; later matches overwrite earlier ones, so the last matching line wins.
     */
    internal fun syncSelectionCounts() {
        val allMetroLines = getMetroModelList()
        val selectedStations = getSelectedStations()
        metroLinesProvider
            .buildMetroGroups(null, allMetroLines, selectedStations)
            .forEachIndexed { index, matched ->
                if (matched.anyStationSelected()) {
                    // Only when there is exactly one group in total is the station scroll position
                    // also set; it is the index of the first selected station, which is never -1
                    // here because anyStationSelected() held.
                    if (metroLinesProvider
                            .buildMetroGroups(null, getMetroModelList(), getSelectedStations())
                            .size == 1
                    ) {
                        locationState.update {
                            it.copy(
                                metroLinePositionToScroll = index,
                                metroStationPositionToScroll = matched.metroStations.indexOfFirst { it.isSelected })
                        }
                    } else {
                        locationState.update { it.copy(metroLinePositionToScroll = index) }
                    }
                }

            }
    }


    /**
     * Ends loading and shows the toggle menu once the map can report its bounds;
     * searchTracker.onStart runs in a coroutine, after this call returns.
     */
    fun attachIdProvider(provider: () -> BoundingBoxUiModel?) {
        idProvider = provider
        mapState.update { it.copy(isLoading = false, isToggleMenuVisible = true) }
        viewModelScope.launch {
            searchTracker.onStart()
        }
    }

    /**
     * The station is appended without a duplicate check, so selecting it twice lists it twice;
     * with instant true it also becomes the current station.
     */
    fun selectStation(station: MetroStation, instant: Boolean) {
        //Adds the station to the selected stations list
        val list = getSelectedStations() + station

        //Moves the map to the station unless the list filter is active
        if (getCurrentMapMode() != ListStationFilter) {
            moveToStation(station)
        }

        //Updates selectedMetroList in searchState
        searchState.update { it.copy(selectedMetroList = list) }

        //Updates currentMetroStation in locationState
        locationState.update {
            it.copy(
                currentMetroStation = if (instant) station else null
            )
        }
    }

    /**
     * Runs clearStationsWithoutLocation first, then replaces the selection with every station that
     * matches the current location.
     */
    fun refreshAvailableStations() {
        clearStationsWithoutLocation()
        searchState.update {
            it.copy(selectedMetroList = stationsForLocation(getLocation()))
        }

    }

    /**
     * Picks the first loaded city whose bounding box intersects the visible map box; idProvider is
     * invoked again for each city tested.
     */
    fun onLocationSelected(zoomLevel: StationFilter) {
        val currentMunicipalityId = searchState.value.cityList
            .find { city ->
                val bbox = idProvider?.invoke()
                bbox != null && intersects(city.boundingBox, bbox)
            }
            ?.municipalityId
        // On a new non-null city, the old location id is stored as previousCityId, the id is set
        // without navigation, and the city is loaded and opened. A null city that differs from
        // previousCityId changes nothing.
        if (currentMunicipalityId != locationState.value.previousCityId) {
            if (currentMunicipalityId != null) {
                locationState.update {
                    it.copy(previousCityId = getLocation()?.id ?: "")
                }
                setLocationId(currentMunicipalityId, false)
                launchLocationLoad(currentMunicipalityId)
                viewModelScope.launch {
                    navigator.openCity(currentMunicipalityId, zoomLevel)
                }
                return
            }
        } else {
            // Same city as before: only when the target and current modes differ does the zoom
            // mode switch to zoomLevel and the map change to station drawables.
            if (getTargetMapMode() != getCurrentMapMode()) {
                cameraState.update {
                    it.copy(currentCameraZoomLevel = zoomLevel)
                }
                locationState.update {
                    it.copy(
                        previousCityId = getLocation()?.id ?: "",
                        location = getLocation()?.apply { id = currentMunicipalityId },
                        metroMapDrawablesState = MetroMapDrawablesState.METRO_STATIONS
                    )
                }
            }
        }
    }

    fun stationsForLocation(location: Location?): ArrayList<MetroStation> {
        val stations = ArrayList<MetroStation>()
        metroLinesProvider.matchMetros(location)
            .forEach { matchedMetroLine ->
                stations.addAll(getMetroModelList().find { it.metroLine.id == matchedMetroLine.idMetroLine.toLong() }
                    ?.metroStations
                    ?.run {
                        if (matchedMetroLine.idMetroStationList.isEmpty())
                            this
                        else
                            filter { matchedMetroLine.idMetroStationList.any { id -> id.toLong() == it.id } }
                    }
                    ?: emptyList())
            }
        return stations
    }

    /**
     * Empties the selection when there is no location or it has no metro; otherwise the selection
     * is left as it is.
     */
    internal fun clearStationsWithoutLocation() {
        val location = getLocation()
        if (location == null || !location.hasMetro())
            searchState.update { it.copy(selectedMetroList = emptyList()) }
    }

    /**
     * The default argument reads locationState when the call is made. The state is only updated on
     * Success, so any other result leaves the location and suggestion unchanged.
     */
    fun updateLocationAndSuggestion(suggestion: LocalitySearchSuggestion? = locationState.value.suggestion) {
        val location = getLocation()
        val cityList = searchState.value
        val metroList = locationState.value
        val locationSubtitle: String? = buildSubtitle(cityList, metroList)
        val city = findSelectedSuggestion()
        val result = locationFactory.createLocation(
            currentCity = city,
            title = locationSubtitle,
            isMetroSelectionEmpty = getSelectedStations().isEmpty(),
            suggestion = suggestion,
            location = location,
            updateLocationForMetro = ::updateLocationForMetro
        )
        if (result is Success<*>) {
            locationState.update {
                it.copy(location = result.value.location, suggestion = result.value.suggestion)
            }
        }
    }

    fun updateLocationForMetro(location: Location): Location {
        location.setMetro(ArrayList())
        val selectedStations = getSelectedStations()
        val allStations = getMetroModelList()
        selectedStations.groupBy { it.fkMetro }
            .mapValues {
                val metroLine = allStations.find { ms -> ms.metroLine.id == it.key }
                // Throws if a selected station's line is not in the loaded metro list.
                val allStationsSize = metroLine!!.metroStations.size
                if (allStationsSize == it.value.size) {
                    it.key.toString()
                } else {
                    val selectedStationsIds = it.value.map { station -> station.id }
                        .joinToString(",", prefix = "[", postfix = "]")
                    "${it.key}$selectedStationsIds"
                }
            }.values.toList().also {
                location.setMetro(ArrayList(it))
            }
        return location
    }

    /**
     * Changes the id of the current location in place, or builds a new one when there is none,
     * then writes the metro entries; navigator.loadLocation runs only when navigate is true.
     */
    fun setLocationId(id: String, navigate: Boolean) {
        val loc = (getLocation()?.apply {
            this.id = id
        } ?: LocationBuilder(id).build()).also(::updateLocationForMetro)
        if (navigate)
            viewModelScope.launch {
                navigator.loadLocation(loc)
            }
        locationState.update { it.copy(location = loc) }
    }

    fun moveToStation(station: MetroStation) {
        val coordinates = LatLng(station.latitude, station.longitude)
        // tryEmit places the event in the flow's buffer, so a collector that is busy still
        // receives it.
        mapEvents.tryEmit(ZoomToMetroStation(coordinates))
    }

    /**
     * Matches by name, so every selected station with that name is removed, and no station stays
     * current.
     */
    fun removeStation(station: MetroStation) {
        val selectedStations = getSelectedStations().filter { it.name != station.name }
        searchState.update { it.copy(selectedMetroList = selectedStations) }
        locationState.update { it.copy(currentMetroStation = null) }
    }

    fun getCurrentMapMode(): StationFilter =
        cameraState.value.currentCameraZoomLevel

    /**
     * The target mode is read from previousCameraZoomLevel; this class never writes that field.
     */
    fun getTargetMapMode(): StationFilter =
        cameraState.value.previousCameraZoomLevel

    /**
     * Looks up the city whose id matches the current location's id among the cities in
     * searchState.
     */
    fun findSelectedSuggestion(): CityUiModel? =
        findCityById(
            searchState.value,
            locationState.value.location?.id
        )

    /**
     * The label starts with the suggestion's display name, or else the city name; when neither
     * exists it is just the location's label, without any stations part. Otherwise the stations
     * part is added after " • ".
     */
    fun buildSubtitle(
        cityList: CityStateModel,
        metroList: MetroStateModel
    ): String? {
        val locationSubtitle =
            metroList.suggestion?.displayName()
                ?: findCityById(cityList, metroList.location?.id)?.name

        return if (locationSubtitle != null) {
            val selectedStationsSize = cityList.selectedMetroList
            // Throws IllegalArgumentException when the mapper has no context; this is only reached
            // when a label prefix exists.
            val context = requireNotNull(metroLinesProvider.context)
            val selectedMetrosLines =
                metroLinesProvider.buildMetroGroups(null, cityList.metroModelList, cityList.selectedMetroList)
            val subtitle = when {
                selectedStationsSize.isEmpty() -> {
                    context.getString(R.string.select_metro_station_text)
                }

                else -> {
                    // Names from fully selected lines go into one set and names from partly
                    // selected lines into the other; sets drop repeated names.
                    val selectedMetroNames = mutableSetOf<String>()
                    val metroNamesFromAllFilteredStations = mutableSetOf<String>()
                    selectedMetrosLines.filter { it.anyStationSelected() }.forEach {
                        val allStations = it.metroStations
                        if (it.allStationsSelected()) {
                            metroNamesFromAllFilteredStations.addAll(allStations.map { it.name })
                        } else
                            selectedMetroNames.addAll(
                                allStations.filter { it.isSelected }.map { it.name }
                            )
                    }

                    // True when every partly selected name also appears in a fully selected line,
                    // including when no line is only partly selected.
                    val allStationsSelected =
                        metroNamesFromAllFilteredStations.containsAll(selectedMetroNames)

                    val newSelectedMetroNames =
                        metroNamesFromAllFilteredStations.toMutableSet()
                            .apply {
                                addAll(selectedMetroNames)
                            }

                    val linesString = when {
                        // One full line shows its name and several show a plural count. Otherwise
                        // a single distinct name gives the search_metro text plus that name, and
                        // more give a count. Example: line A fully selected (3 stations) plus one
                        // other station from line B gives 4 names, so the label is "4" followed by
                        // the metro_stations text.
                        allStationsSelected -> {
                            val selectedMetroListSize = selectedMetrosLines.filter { it.allStationsSelected() }
                            if (selectedMetroListSize.size == 1) {
                                selectedMetroListSize.first().name
                            } else {
                                context.resources.getQuantityString(
                                    R.plurals.selected_metro_lines_x,
                                    selectedMetroListSize.size,
                                    selectedMetroListSize.size
                                )
                            }
                        }
                        newSelectedMetroNames.size == 1 -> {
                            "${context.getString(R.string.search_metro)} ${selectedMetroNames.firstOrNull() ?: ""}"
                        }
                        else -> {
                            val diffSize = newSelectedMetroNames.size
                            "$diffSize ${context.getString(R.string.metro_stations)}"
                        }
                    }
                    linesString
                }
            }
            "$locationSubtitle \u2022 $subtitle"
        } else {
            metroList.location?.label()
        }
    }

    fun getLocation(): Location? = locationState.value.location

    /**
     * The work of the screen while it is started: with a known location whose metro lines are not
     * loaded yet (after the process was restored, for example), they are loaded again.
     */
    suspend fun launch() {
        // Does nothing without a location id; the metro lines are loaded only when none are in
        // searchState yet.
        val locationId = getLocation()?.id ?: return
        if (getMetroModelList().isEmpty()) loadMetroByLocation(locationId)
    }

    fun getMetroModelList(): List<GeoMetroResult> =
        searchState.value.metroModelList

    fun getSelectedStations(): List<MetroStation> =
        searchState.value.selectedMetroList

    /** The metro lines of the location with their stations, as the list screen reads them. */
    val stations: List<GeoMetroResult> get() = getMetroModelList()

    /** The stations selected so far, as the list screen reads them. */
    @get:JvmName("getSelectedStationsValue")
    val selectedStations: List<MetroStation> get() = getSelectedStations()

    /** Builds the location and its suggestion again from the current selection. */
    fun reapplyCurrentLocation() = updateLocationAndSuggestion()

    /** Same as [moveToStation]. */
    fun moveMapTo(station: MetroStation) = moveToStation(station)

    /** Same as [removeStation]. */
    fun deselectStation(station: MetroStation) = removeStation(station)

    /** Sends [action] to the screen; same as [sendRoute]. */
    fun sendAction(action: app.navigation.NavigationAction) = sendRoute(action)

    /** The location picked so far; same as [getLocation]. */
    fun getSelectedLocation(): Location? = getLocation()

    /** Confirms [location]: the selected stations are written into its metro entries. */
    fun selectLocation(location: Location) {
        // The result is discarded because updateLocationForMetro changes the given location in
        // place.
        updateLocationForMetro(location)
    }

    /** The label of the picked locality with its stations; same as [buildSubtitle]. */
    fun buildLocalityLabel(cityList: CityStateModel, metroList: MetroStateModel): String? =
        buildSubtitle(cityList, metroList)

    /**
     * Gives Java callers a static entry point that only forwards to the instance method.
     */
    companion object {
        /** Same as [MetroSearchViewModel.reapplyCurrentLocation], for Java callers. */
        @JvmStatic
        fun reapplyCurrentLocation(viewModel: MetroSearchViewModel) = viewModel.reapplyCurrentLocation()
    }
}
