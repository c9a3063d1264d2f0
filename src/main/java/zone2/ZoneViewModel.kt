/*
 * Holds the state of a screen where the user picks zones and micro zones of one city, and turns
 * that choice into a locality suggestion. Three MutableStateFlows carry the general state, the map
 * state and the zone lists, and the UI reads them through derived StateFlows. selectZone toggles
 * one micro zone and deselectZone toggles a whole zone; both write the new lists through
 * updateZones before the zone ids are written into the location. buildSuggestion turns the
 * selection into the result, and closeEvent calls it whenever a title and a selection both exist.
 */
package zone2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.base.BaseViewModel
import app.config.AppConfig
import app.locality.LocalitySuggestionRepository
import app.location.LocationRepository
import app.logging.Logger
import app.navigation.NavigationAction
import app.search4.AppServices
import app.suggestion.LocationFactory
import app.suggestion.cityFactory
import app.suggestion.create
import app.zone.ZoneSelectionMapper
import app.zone.model.SelectedMicroZone
import app.zone.model.SelectedZone
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import maps.MapCameraFactory
import zone.ZoneRepository

class ZoneViewModel(
    private val appConfig: AppConfig,
    private val analyticsManager: AnalyticsManager = AnalyticsManager.instance,
    internal val zoneMapper: ZoneSelectionMapper,
    internal val locationFactory: LocationFactory,
    private val mapCameraFactory: MapCameraFactory,
    internal val appServices: AppServices,
    internal val zoneRepository: ZoneRepository,
    private val locationRepository: LocationRepository,
    private val localitySuggestionRepo: LocalitySuggestionRepository,
    internal val savedStateHandle: SavedStateHandle,
    initialState: ZoneViewModelArgs,
) : BaseViewModel() {
    /**
     * Starts from the arguments' location and suggestion with every flag false; location and
     * suggestion are read back through the getters below.
     */
    private val generalState = MutableStateFlow(
        GeneralZoneStateModel(
            location = initialState.location,
            suggestion = initialState.suggestion,
            isLoading = false,
            error = null,
            isMapTouched = false,
            isSelectionReady = false
        )
    )

    /**
     * Starts idle with zoom 0 and camera centring on polygons on; updateSearchState keeps the
     * current value of any field it is not given.
     */
    internal val searchState = MutableStateFlow(
        ZoneMapStateModel(
            drawType = ZoneLayer.IDLE,
            centerCameraOnPolygons = true,
            currentCameraZoomLevel = 0f,
            selectedZoneName = null
        )
    )

    /**
     * Starts with no zones, no selection and no macro zone, so finders and selections match
     * nothing until a zone list is supplied through updateZones.
     */
    private val zonesState = MutableStateFlow(
        ZoneList(
            macroSelected = null,
            zoneList = emptyList(),
            selectedZoneList = emptyList(),
            selectedMicroZoneList = emptyList(),
            scrollToZoneId = null
        )
    )

    /**
     * Each derived flow keeps its upstream running for 5 seconds after the last collector leaves,
     * so a screen that resubscribes quickly does not restart it; until the first value the given
     * default is shown.
     */
    internal val isLoading: StateFlow<Boolean> =
        generalState.map { it.isLoading }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    internal val error: StateFlow<Throwable?> =
        generalState.map { it.error }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    internal val headerZoneTitle: StateFlow<String> =
        generalState
            .map { it.location.headerZoneTitle }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), "")

    internal val isMapTouched: StateFlow<Boolean> =
        generalState
            .map { it.isMapTouched }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    internal val bottomSheetUiState: StateFlow<BottomSheetUiState> =
        generalState
            .map { BottomSheetUiState(it.isSelectionReady) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), BottomSheetUiState(false))

    /**
     * The displayed list is rebuilt by ZoneListBuilder on every zone-state change, combining all
     * zones, the selections and the current macro zone.
     */
    internal val zoneListUiState: StateFlow<ZoneListUiState> =
        zonesState
            .map { state ->
                ZoneListUiState(
                    zones = app.zone.ZoneListBuilder(state.zoneList, state.selectedZoneList, state.macroSelected, zoneMapper, state.selectedMicroZoneList).build(),
                    zoneIdToScroll = state.scrollToZoneId
                )
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                ZoneListUiState(zones = emptyList(), zoneIdToScroll = null)
            )

    /** The map of the zones: on when the app has the maps of the localities to draw them on. */
    internal val mapFeature = ZoneScreenFeature { appConfig.localityMapsUrl().isNotEmpty() }

    /**
     * How the screen was opened: an urban area search spans several towns, whose zones are not
     * drawn on one map, so only their list is shown.
     */
    internal val searchOptions = ZoneSearchOptions(hideMap = initialState.isUrbanAreaSearch)

    /**
     * Emits a Close carrying a freshly built suggestion only while a zone name is shown as title
     * and at least one zone is selected; otherwise the plain CloseEvent. buildSuggestion runs on
     * every emission of either source, and it rewrites the location's zone ids each time.
     */
    internal val closeEvent: StateFlow<ActionEvent> = combine(
        searchState, zonesState
    ) { mapState, zoneState ->
        if (mapState.selectedZoneName != null && zoneState.selectedZoneList.isNotEmpty()) {
            UiEvent.Close(buildSuggestion())
        } else {
            CloseEvent
        }
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), CloseEvent)

    /**
     * The title follows the selected zone name, which selectZone and deselectZone set only when
     * they add something with updateSearchText on.
     */
    internal val title: StateFlow<TextModel> =
        searchState
            .map {
                TextModel(it.selectedZoneName)
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), TextModel(null))

    /**
     * Every argument left out falls back to a reset value, not the current one, except location
     * and suggestion: a call that passes only isSelectionReady also clears loading, error and
     * map-touched.
     */
    internal fun updateGeneralState(
        isLoading: Boolean = false,
        error: Throwable? = null,
        location: Location = this.location,
        suggestion: LocalitySearchSuggestion? = this.suggestion,
        isMapTouched: Boolean = false,
        isSelectionReady: Boolean = false
    ) {
        generalState.update {
            GeneralZoneStateModel(
                isLoading = isLoading,
                error = error,
                location = location,
                suggestion = suggestion,
                isMapTouched = isMapTouched,
                isSelectionReady = isSelectionReady
            )
        }
    }

    /**
     * Null list arguments keep the current lists, while scrollToZoneId is always replaced, so a
     * call without it clears any pending scroll.
     */
    internal fun updateZones(
        zoneList: List<SelectedZone>? = null,
        selectedZones: List<SelectedZone>? = null,
        selectedSubZones: List<SelectedMicroZone>? = null,
        clearAfterUrbanArea: String? = null,
        scrollToZoneId: String? = null,
        selected: Boolean? = null
    ) {
        zonesState.update {
            ZoneList(
                macroSelected = if (clearAfterUrbanArea != it.macroSelected && selected != true) {
                    clearAfterUrbanArea ?: it.macroSelected
                } else {
                    null
                },
                zoneList = zoneList ?: it.zoneList,
                selectedZoneList = selectedZones ?: it.selectedZoneList,
                selectedMicroZoneList = selectedSubZones ?: it.selectedMicroZoneList,
                scrollToZoneId = scrollToZoneId,
            )
        }
    }

    /**
     * Defaults are read from the current state at call time, so only named fields change; a null
     * zoom keeps the current zoom.
     */
    internal fun updateSearchState(
        drawType: ZoneLayer = searchState.value.drawType,
        centerCameraOnPolygons: Boolean = searchState.value.centerCameraOnPolygons,
        selectedZoneName: String? = searchState.value.selectedZoneName,
        currentCameraZoomLevel: Float? = null
    ) {
        searchState.update {
            ZoneMapStateModel(
                drawType = drawType,
                centerCameraOnPolygons = centerCameraOnPolygons,
                selectedZoneName = selectedZoneName,
                currentCameraZoomLevel = currentCameraZoomLevel
                    ?: searchState.value.currentCameraZoomLevel
            )
        }
    }

    /**
     * Applies the zone ids already in the location as the initial selection, then picks the macro
     * zone to highlight and scroll to.
     */
    internal suspend fun loadInitialZones() {
        if (location.hasZoneIds()) {
            // Stops at the first empty id. With nothing selected yet, each deselectZone call adds
            // that zone and its micro zones; an id not found in the current zone list leaves the
            // selection unchanged.
            location.getZoneIds()?.takeWhile { it.isNotEmpty() }
                ?.asFlow()
                ?.map { zoneMapper.parseZoneId(it) }
                ?.collect { zoneId ->
                    deselectZone(zoneId, updateSearchText = false)
                }
        }
        // Each deselectZone call above rewrites or clears the location's zone ids from the
        // selection, so this reads the rewritten ids, not the ones the location arrived with.
        val urbanAreaId = location.getZoneIds()?.firstOrNull()?.let { zoneId ->
            zoneMapper.matchUrbanAreaZone(zoneId).galroRenId
        }

        updateZones(
            clearAfterUrbanArea = urbanAreaId,
            scrollToZoneId = urbanAreaId
        )
    }

    /**
     * With a selection, writes the formatted selection into the location held by generalState,
     * counts its micro zones and builds a suggestion for the city with that count. Without one, it
     * clears the ids and builds a city-only suggestion. Neither path emits a new general state.
     */
    internal fun buildSuggestion(): LocalitySearchSuggestion {
        val zone = selectedZones
        return if (zone.isNotEmpty()) {
            location.run {
                setZoneIds(
                    zoneMapper.formatSelectedZones(
                        selectedZones,
                        selectedSubZones
                    )
                )
                // The non-null assertion relies on setZoneIds just above having filled the ids.
                val microZones = zoneMapper.countMicroZones(getZoneIds()!!)
                locationFactory.create(suggestion?.city, microZones)
            }
        } else {
            location.clearZoneIds()
            locationFactory.cityFactory.create(suggestion?.city)
        }
    }

    /**
     * These getters read the current state snapshot on each access, so values read before an
     * updateZones call stay the old ones.
     */
    private val zones
        get() = zonesState.value.zoneList

    internal val selectedZones
        get() = zonesState.value.selectedZoneList

    internal val selectedSubZones
        get() = zonesState.value.selectedMicroZoneList

    internal val location
        get() = generalState.value.location

    internal val suggestion
        get() = generalState.value.suggestion

    internal fun findZone(id: Int) = zones.find { zone -> zone.id == id }

    /**
     * Searches the micro zones of every zone, flattened into one list.
     */
    internal fun findSubZone(id: Int) = zones.flatMap { zone -> zone.microZones }.find { it.id == id }

    /**
     * Toggles the micro zone with this id. The title is cleared first and set to the micro zone's
     * name only when it is added and updateSearchText is on.
     */
    internal fun selectZone(id: Int, updateSearchText: Boolean) {
        // The parent is the zone whose micro zones contain the id; an unknown id gives null and
        // falls to the branch that changes nothing.
        val selectedParent = zones.find { zone ->
            zone.microZones.find { it.id == id } != null
        }

        val selectedSubZone = selectedParent?.microZones?.find { it.id == id }
        updateSearchState(selectedZoneName = null)
        val (updatedParents, updatedSubZones) = when {
            // Deselect the sub-zone and keep only the parents that still have selected sub-zones.
            selectedParent != null &&
                    selectedSubZone != null &&
                    selectedZones.contains(selectedParent) &&
                    selectedSubZones.contains(selectedSubZone) -> {
                // The selected micro zones without this one, despite the name.
                val areZoneIdsAdded = selectedSubZones - selectedSubZone
                // Keeps only parents that still have a selected micro zone. Example: parent P with
                // a and b selected: removing a keeps P, then removing b drops P too.
                val areParentsReplaced = selectedZones
                    .filter { zone ->
                        zone.microZones.any { areZoneIdsAdded.contains(it) }
                    }
                areParentsReplaced to areZoneIdsAdded
            }
            // Add a selected sub-zone to the list.
            selectedParent != null &&
                    selectedSubZone != null &&
                    selectedZones.contains(selectedParent) -> {
                if (updateSearchText) {
                    updateSearchState(
                        selectedZoneName = selectedSubZone.name
                    )
                }
                // The selected micro zones plus this one; the parent list stays as it is, since
                // this branch requires the parent to be selected already.
                val removeSubZones = selectedSubZones + selectedSubZone
                val addParentZone = buildList {
                    addAll(selectedZones)
                    if (!selectedZones.contains(selectedParent)) {
                        add(selectedParent)
                    }
                }
                addParentZone to removeSubZones
            }
            // Add both the parent and the sub-zone to the lists.
            selectedParent != null && selectedSubZone != null -> {
                if (updateSearchText) {
                    updateSearchState(
                        selectedZoneName = selectedSubZone.name
                    )
                }
                // The parent was not selected: it is appended, and the micro zone is appended to
                // the micro zone list.
                val removeZone = selectedZones + selectedParent
                removeZone to (selectedSubZones + selectedSubZone)
            }
            else -> {
                selectedZones to selectedSubZones
            }
        }

        // Scrolls to the parent only when updateSearchText is on and nothing was selected before
        // this call; the lists read here are still the pre-update ones.
        val requiresScroll = selectedParent.takeIf {
            updateSearchText && selectedZones.isEmpty() && selectedSubZones.isEmpty()
        }?.id
        updateZones(
            zoneList = null,
            selectedZones = updatedParents,
            selectedSubZones = updatedSubZones,
            clearAfterUrbanArea = null,
            scrollToZoneId = requiresScroll?.toString(),
            selected = updateSearchText && (selectedZones.isNotEmpty() || selectedSubZones.isNotEmpty())
        )

        // Marks the selection as ready; the other general flags are reset to their defaults by the
        // same call.
        viewModelScope.launch {
            updateGeneralState(isSelectionReady = true)
        }
    }

    /**
     * Toggles a whole zone with all its micro zones, then writes the resulting selection into the
     * location's zone ids.
     */
    internal fun deselectZone(id: Int, updateSearchText: Boolean) {
        val selectedZone = zones.find { zone -> zone.id == id }
        updateSearchState(selectedZoneName = null)
        val (updatedZones, updatedSubZones) = when {
            // Adding this zone would select every zone: clear the whole selection
            zones.size == (selectedZones + selectedZone).size &&
                    zones.toSet() == (selectedZones + selectedZone).toSet() -> {
                emptyList<SelectedZone>() to emptyList<SelectedMicroZone>()
            }
            // Deselect the zone and its sub-zones; the other zones' selected sub-zones stay selected
            selectedZone != null && selectedZones.contains(selectedZone) -> (selectedZones - selectedZone) to
                    (selectedSubZones - (selectedZone.microZones.toSet() as Iterable<SelectedMicroZone>))
            // Select the zone together with all its sub-zones
            selectedZone != null -> {
                if (updateSearchText) {
                    updateSearchState(
                        selectedZoneName = selectedZone.name
                    )
                }
                (selectedZones + selectedZone) to (selectedSubZones + selectedZone.microZones)
            }

            else -> {
                selectedZones to selectedSubZones
            }
        }

        // scrollToZoneId and selected follow the same rules as in selectZone, using the selection
        // from before this call.
        updateZones(
            zoneList = null,
            selectedZones = updatedZones,
            selectedSubZones = updatedSubZones,
            clearAfterUrbanArea = null,
            scrollToZoneId = id.takeIf { updateSearchText && selectedZones.isEmpty() && selectedSubZones.isEmpty() }?.toString(),
            selected = updateSearchText && (selectedZones.isNotEmpty() || selectedSubZones.isNotEmpty())
        )

        // Runs after updateZones so the getters read the new selection; the location object is
        // changed in place and the same object is passed on.
        val updatedLocation = location.apply {
            if (selectedZones.isNotEmpty()) {
                setZoneIds(zoneMapper.formatSelectedZones(selectedZones, selectedSubZones))
            } else {
                clearZoneIds()
            }
        }
        Logger.debug(
            "ZoneViewModel",
            "location.zones: %s",
            updatedLocation.getZoneIds()
        )

        // Stores the location and marks the selection ready; loading, error and map-touched go
        // back to their defaults.
        viewModelScope.launch {
            updateGeneralState(location = updatedLocation, isSelectionReady = true)
        }
    }

    /**
     * True if any zone has at least one micro zone.
     */
    internal fun hasSubZones() = zones.any { it.microZones.isNotEmpty() }

    /** The arguments the screen was opened with. */
    internal val args: ZoneViewModelArgs = initialState

    /** Every zone of the current city, selected or not. */
    internal val availableZones
        get() = zones

    // Navigation actions wait in the channel until the screen collects them, and each one is
    // delivered once.
    private val navigationEvents = Channel<NavigationAction>(Channel.BUFFERED)

    /** The navigation actions for the screen to perform. */
    internal val routeFlow: Flow<NavigationAction> = navigationEvents.receiveAsFlow()

    /** Asks the screen to perform [action]. */
    internal fun sendEvent(action: NavigationAction) {
        // trySend does not suspend; its result is not checked, so an action that cannot be
        // buffered is dropped.
        navigationEvents.trySend(action)
    }

    /** Keeps [suggestion] among the recent localities. */
    internal suspend fun saveSuggestion(suggestion: LocalitySearchSuggestion) =
        localitySuggestionRepo.localityRepository.storeSuggestion(suggestion)

    /** The screen modes, under the name the screen stores them in the saved state with. */
    companion object {
        /**
         * The zone view model of [fragment]: its arguments ("location_args", "city_suggestion" and the
         * flags LocalitySearchFragments puts) give the initial state; the repositories are the app's.
         */
        fun create(fragment: androidx.fragment.app.Fragment): ZoneViewModel {
            // The application context is used, so the repositories built here do not hold the
            // fragment's context.
            val context = fragment.requireContext().applicationContext
            val args = fragment.arguments
            // Without a "location_args" parcelable, a location built by LocationBuilder is used
            // instead.
            val location = args?.getParcelable<Location>("location_args") ?: it.mivenia.android.geo.locality.domain.model.LocationBuilder("").build()
            // A city's zones, each with its micro zones, as the geo database holds them (its Zone and Microzone tables).
            val geoDatabase = app.support.ResultHelper.getFensaLio(context).getZoneDao().database
            // Loads a city's zones on the IO dispatcher, inside Result2.catching; the query string
            // is bound to every "?" placeholder.
            val locationRepository = object : LocationRepository {
                override suspend fun loadZones(query: String) = app.usecase.Result2.catching {
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                        // Closes the cursor after reading each row in order with the given reader.
                        fun <T> rows(sql: String, read: (android.database.Cursor) -> T): List<T> =
                            geoDatabase.query(androidx.sqlite.db.SimpleSQLiteQuery(sql, arrayOf<Any?>(query)), null).use { cursor ->
                                buildList { while (cursor.moveToNext()) add(read(cursor)) }
                            }
                        // The name in the other language: the first name of the row's i18n object, none when it is empty.
                        fun otherName(i18n: String?): String? = i18n?.let { org.json.JSONObject(it) }?.let { names -> names.keys().asSequence().firstOrNull()?.let(names::optString) }
                        // Disabled micro zones are skipped; all of the city's micro zones are read
                        // once and then shared out among the zones below.
                        val microZones = rows("SELECT idMicrozona, nome, fkMacrozona, fkComune, i18n FROM Microzone WHERE fkComune = ? AND disabled = 0") {
                            app.selection.ZoneWithMicrozones.MicroZone(it.getLong(0), it.getString(1) ?: "", it.getLong(2), it.getLong(3), otherName(it.getString(4)))
                        }
                        // Zones come in numZona order; each is paired with the micro zones whose
                        // kind equals its id.
                        rows("SELECT idMacrozona, nome, fkComune, i18n FROM Zone WHERE fkComune = ? AND disabled = 0 ORDER BY numZona") {
                            app.selection.ZoneWithMicrozones.Zone(it.getLong(0), it.getString(1), it.getLong(2), otherName(it.getString(3)))
                        }.map { zone -> app.selection.ZoneWithMicrozones(zone, microZones.filter { it.kind == zone.id }) }
                    }
                }
            }
            // A new, empty SavedStateHandle is passed, not one from the fragment.
            return ZoneViewModel(
                appConfig = app.usecase.AppServiceLocator.getConfig(),
                zoneMapper = ZoneSelectionMapper(app.resources.ResourceProvider(context)),
                locationFactory = com.google.android.gms.internal.measurement.t1_2.r(context),
                mapCameraFactory = MapCameraFactory,
                appServices = services.ServiceLocator.obtain(context),
                zoneRepository = ZoneRepository(locationRepository, lazyOf(locationRepository)),
                locationRepository = locationRepository,
                localitySuggestionRepo = app.usecase.AppServiceLocator.createRepositories(context),
                savedStateHandle = SavedStateHandle(),
                initialState = ZoneViewModelArgs(
                    location, args?.getParcelable("city_suggestion"),
                    args?.getBoolean("is_new_search_args", true) ?: true, args?.getBoolean("urban_area_search") ?: false,
                    args?.getBoolean("is_from_edit_search") ?: false, args?.getBoolean("is_from_search_input") ?: false,
                    location.headerZoneTitle,
                ),
            )
        }
    }

    /**
     * Re-exposes the three values of zone2.ScreenMode under this class.
     */
    object ScreenMode {
        val HYBRID = zone2.ScreenMode.HYBRID
        val LIST = zone2.ScreenMode.LIST
        val MAP = zone2.ScreenMode.MAP
    }
}
