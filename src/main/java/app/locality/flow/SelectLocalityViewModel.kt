package app.locality.flow

import androidx.lifecycle.SavedStateHandle
import app.locality.select.SelectLocalityArgs
import app.config.AppConfig
import geo.locality.recent.LocalityRepository
import app.usecases.CombinedUseCase
import app.locality.suggestion.PreferencesStore
import app.queries.LocalityQuery
import app.search.SearchUseCase
import app.strings.LocalityStrings
import app.geo.ZoneMapper
import app.analytics2.EntryPoint
import app.main.RouteViewModel
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model of the select-locality screen. It keeps the location the screen works on and its
 * state (loading, chosen suggestion) in the saved state, and sends the screen its routes.
 *
 * [requestSearchSuggestions] asks the screen to load the suggestions when no location is given;
 * the screen answers with [loadSearchSuggestions].
 */
class SelectLocalityViewModel(
    initialLocation: Location?,
    private val requestSearchSuggestions: () -> Unit,
    val entryPoint: EntryPoint?,
    val savedStateHandle: SavedStateHandle,
) : RouteViewModel() {

    /**
     * The zone selection's view model, as its factory builds it: it starts from the location of
     * [args]; the fragment loads the suggestions itself, so none are requested here.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        zoneMapper: ZoneMapper, localityStrings: LocalityStrings, searchUseCase: SearchUseCase,
        query: LocalityQuery, countriesConfig: PreferencesStore,
        locationUseCase: CombinedUseCase, recentSearchesUseCase: RecentSearchesUseCase,
        recentLocalities: LocalityRepository, config: AppConfig,
        savedStateHandle: SavedStateHandle, args: SelectLocalityArgs,
    ) : this(args.location, {}, null, savedStateHandle)

    private val mutableSuggestions = MutableStateFlow<List<LocalitySearchSuggestion>>(emptyList())

    /** The suggestions offered when the screen starts without a location. */
    val suggestions: StateFlow<List<LocalitySearchSuggestion>> = mutableSuggestions.asStateFlow()

    /** The location the screen works on: the one it was started with until another is loaded. */
    var location: Location?
        get() = savedStateHandle.get<Location>(LOCATION_KEY)
        private set(value) {
            savedStateHandle[LOCATION_KEY] = value
        }

    init {
        if (!savedStateHandle.contains(LOCATION_KEY)) {
            location = initialLocation
        }
    }

    /**
     * Starts the screen from [location]: a location is kept as the chosen suggestion; without
     * one, the suggestions are asked for.
     */
    fun loadLocation(location: Location?) {
        if (location == null) {
            updateState(SelectLocalityStateModel(isLoading = true))
            requestSearchSuggestions()
            return
        }
        this.location = location
        updateState(SelectLocalityStateModel(isLoading = false, suggestion = LocalitySearchSuggestion(location = location)))
    }

    /**
     * Offers the user's current position, named [currentPositionLabel], as the first suggestion,
     * followed by the location the screen was started with, if any.
     */
    fun loadSearchSuggestions(currentPositionLabel: String) {
        val currentPosition = LocalitySearchSuggestion(
            fullCityName = currentPositionLabel,
            localizedCityName = currentPositionLabel,
            location = Location(CURRENT_POSITION_ID, currentPositionLabel, Location.Type.POINT, null, null, null, null, null),
        )
        val started = location?.let { LocalitySearchSuggestion(fullCityName = it.formattedName, location = it) }
        mutableSuggestions.value = listOfNotNull(currentPosition, started)
        updateState(SelectLocalityStateModel(isLoading = false, suggestion = started))
    }

    private fun updateState(state: SelectLocalityStateModel) {
        savedStateHandle[STATE_KEY] = state
    }

    private companion object {
        const val LOCATION_KEY = "location_args"
        const val STATE_KEY = "SELECT_LOCALITY_STATE_KEY"
        const val CURRENT_POSITION_ID = "current_position"
    }
}
