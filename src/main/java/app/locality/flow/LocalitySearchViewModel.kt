package app.locality.flow

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsManager
import app.config.AppConfig
import app.core.LocalitySuggestionRepo
import app.delegate.BatchSizer
import app.locality.helpers.LocalityHelper
import app.zone.ZoneSelectionMapper
import com.google.android.gms.internal.measurement.t1_2
import geo.locality.recent.LocalityRepository
import app.locality.suggestion.PreferencesStore
import app.listing.coroutines.CombineLambda
import app.locality.search.FilteredCities
import app.locality.suggestion.SuggestionItems
import app.main.RouteViewModel
import app.navigation.LocationSelection
import app.navigation.NavigationAction
import app.navigation.SelectMetroStation
import app.navigation.SelectZone
import app.note.OperatorFlow
import app.usecase.AppServiceLocator
import app.usecase.dataOrNull
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import locality.LocalitySearchUseCase
import locality.SuggestionsLoader
import locality.model.LocalitiesWithNormalizedNames
import recent.RecentLocalityRepository

private const val KEY_LOCALITY_SEARCH_STATE_MODEL = "LOCALITY_SEARCH_STATE_MODEL"
private const val KEY_SAVED_FILTERED_CITIES_STATE = "LOCAL_AUTOCOMPLETE_FILTERED_CITIES"
private const val KEY_CURRENT_LOCATION = "CURRENT_LOCATION"

/**
 * The locality search: the recent searches shown before anything is typed, the cities matching the
 * typed text, and the navigation to the zone, metro or location chosen. The screen state lives in
 * the SavedStateHandle so that it survives process death.
 */
class LocalitySearchViewModel(
    val config: AppConfig,
    /** Names the zones and metro lines of a suggestion. */
    val suggestionsSource: ZoneSelectionMapper,
    val countriesConfig: PreferencesStore,
    val localityHelper: LocalityHelper,
    private val suggestionsLoader: SuggestionsLoader,
    /** The locality repositories: configured localities, autosuggest and recent localities. */
    val localityRepository: LocalitySuggestionRepo,
    /** The recently chosen localities. */
    val recentLocalities: LocalityRepository,
    val savedStateHandle: SavedStateHandle,
    val args: LocalitySearchViewModelArgs,
) : RouteViewModel() {

    /** The city look-ups and the store of recently chosen localities. */
    val localitySearchSource = LocalitySearchSources(localityRepository.suggestionsDataSource, RecentLocalityRepository(recentLocalities))

    /** Finds the recent searches, narrowed to the type in [args]. */
    val localityEventSource = LocalitySearchUseCase(localityRepository)

    /** Removes a recent search. */
    val recentSearchesUseCase = RecentSearchesUseCase(recentLocalities)

    /** Turns suggestions into list rows with their type icon. */
    val itemsMapper = SuggestionItems

    val filterCitiesWithAutocompleteUseCase = FilterCitiesWithAutocompleteUseCase()

    /**
     * The suggestion last removed from the recent searches. It starts as null, so the recent
     * searches load once on start and again after each removal.
     */
    val _showCancelButton = MutableStateFlow<LocalitySearchSuggestion?>(null)

    private val _selectedSuggestion = MutableStateFlow<LocalitySearchSuggestion?>(null)

    /** The suggestion last chosen and stored among the recent localities. */
    val selectedSuggestion: StateFlow<LocalitySearchSuggestion?> = _selectedSuggestion

    /** All cities with their names normalized for matching; loaded once, on the first query. */
    private var cities: LocalitiesWithNormalizedNames? = null

    init {
        // A new screen starts loading its recent searches with nothing typed; a restored one keeps
        // its saved state.
        if (savedStateHandle.get<LocalitySearchStateModel>(KEY_LOCALITY_SEARCH_STATE_MODEL) == null) {
            savedStateHandle[KEY_LOCALITY_SEARCH_STATE_MODEL] = LocalitySearchStateModel(
                isLoading = true,
                isCancelButtonVisible = false,
                areRecentSearchesVisible = true,
                searchedText = null,
            )
        }
        if (savedStateHandle.get<Location>(KEY_CURRENT_LOCATION) == null && args.currentLocation != null) {
            savedStateHandle[KEY_CURRENT_LOCATION] = args.currentLocation
        }
    }

    private val stateModelFlow: Flow<LocalitySearchStateModel> =
        savedStateHandle.getStateFlow<LocalitySearchStateModel?>(KEY_LOCALITY_SEARCH_STATE_MODEL, null)
            .filterNotNull()

    /**
     * The cities matching the typed text. A new text cancels the filtering of the previous one, and
     * the last result is replayed to a new collector.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val filteredCitiesFlow = FilteredCitiesStream(
        stateModelFlow
            .map { it.searchedText.orEmpty() }
            .distinctUntilChanged()
            .mapLatest { query -> autocompleteFilter(query) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 1)
    )

    /** The recent searches, reloaded each time one is removed. */
    private val frequentSearchFlow: Flow<Any?> = OperatorFlow(17, _showCancelButton, this)

    /** What the list shows: loading, the recent searches, the matching cities or the empty state. */
    val localitySearchStateFlow: Flow<SearchListUiState> = combine(
        stateModelFlow,
        frequentSearchFlow,
        filteredCitiesFlow.flow.onStart { emit(emptyList()) },
    ) { stateModel, frequentSearches, matches ->
        CombineLambda(this, 3).invoke(stateModel, frequentSearches, matches) as SearchListUiState
    }

    /** The filtered cities saved for the current query; none before the first query. */
    val filteredCities: FilteredCities
        get() = savedStateHandle.get<FilteredCities>(KEY_SAVED_FILTERED_CITIES_STATE) ?: FilteredCities()

    /** The cities matching the current query, as the keyboard search action reads them. */
    fun currentState(): FilteredCities = filteredCities

    /**
     * The position the matching cities are ordered by: the centre of the current location, or the
     * middle of its points; null when there is no location or it has neither.
     */
    fun resolveCurrentLatLng(): LatLng? {
        val location = savedStateHandle.get<Location>(KEY_CURRENT_LOCATION) ?: return null
        location.circle?.let { return LatLng(it.latitude, it.longitude) }
        val points = location.points
        if (points.isNullOrEmpty()) return null
        return LatLng(points.map { it.latitude }.average(), points.map { it.longitude }.average())
    }

    /** All cities with their normalized names; a failed load gives no cities and is tried again next time. */
    suspend fun loadCities(): LocalitiesWithNormalizedNames {
        cities?.let { return it }
        val loaded = suggestionsLoader.loadSuggestions().dataOrNull() ?: return LocalitiesWithNormalizedNames()
        cities = loaded
        return loaded
    }

    /**
     * Stores [suggestion] among the recent localities and opens what it points to: the zones of a
     * city, the stations of a metro line, or the location itself.
     */
    fun onSuggestionSelected(suggestion: LocalitySearchSuggestion) {
        viewModelScope.launch {
            SaveRecentLocalityLambda(this@LocalitySearchViewModel, suggestion) {
                _selectedSuggestion.value = suggestion
            }.invoke()
        }
        sendRoute(routeFor(suggestion))
    }

    /** The analytics events of the screen. */
    val tracker = AnalyticsManager

    /** Sends [action] to the screen. */
    fun onAction(action: NavigationAction) = sendRoute(action)

    /** Same as [onAction]: the screen's events are the routes they lead to. */
    fun onEvent(action: NavigationAction) = onAction(action)

    /** The secondary action of a suggestion row: the suggestion is chosen as if typed. */
    fun onSuggestionAction(suggestion: LocalitySearchSuggestion) = onSuggestionSelected(suggestion)

    /** Deletes [suggestion] from the recent searches, which then reload without it. */
    fun removeRecentSearch(suggestion: LocalitySearchSuggestion) {
        viewModelScope.launch { deleteRecentSearch(suggestion) }
    }

    private fun routeFor(suggestion: LocalitySearchSuggestion): NavigationAction {
        val location = suggestion.location
        return when (location.type) {
            Location.Type.CITY, Location.Type.ZONES -> SelectZone(location, suggestion)
            Location.Type.METRO -> SelectMetroStation(location, suggestion)
            else -> LocationSelection(location)
        }
    }

    companion object {
        /** Builds the view model on the app's locality repositories, reading its arguments from [handle]. */
        fun create(context: Context, handle: SavedStateHandle): LocalitySearchViewModel {
            val repositories = AppServiceLocator.createRepositories(context)
            return LocalitySearchViewModel(
                config = AppServiceLocator.config,
                suggestionsSource = t1_2.u(),
                countriesConfig = t1_2.r(context),
                localityHelper = LocalityHelper(t1_2.r(context), 1),
                suggestionsLoader = SuggestionsLoader(repositories, BatchSizer(20)),
                localityRepository = repositories,
                recentLocalities = repositories.localityRepository,
                savedStateHandle = handle,
                args = LocalitySearchViewModelArgs.from(handle),
            )
        }
    }
}

/** The matching cities of the locality search, shared between the list and the keyboard action. */
class FilteredCitiesStream(val flow: SharedFlow<List<LocalitySuggestionListItem>>)
