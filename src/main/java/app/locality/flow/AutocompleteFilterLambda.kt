/*
 * Runs the autocomplete filter for a query in the search view model and records the outcome in the
 * saved state. The current position and the city list are loaded first. The filter use case is
 * then called with the previously filtered result as its base. A success yields the new
 * suggestions, an interrupted I/O error keeps the previous ones, and any other error yields none.
 * Afterwards the filtered result and a copy of the search state with loading switched off are
 * written back.
 */
package app.locality.flow

import java.io.InterruptedIOException
import app.locality.search.FilteredCities
import app.logging2.Logger3
import app.usecase.ErrorState
import app.usecase.Success
import app.usecase.dataOrNull
import app.usecase.throwableOrNull

private const val KEY_SAVED_FILTERED_CITIES_STATE = "LOCAL_AUTOCOMPLETE_FILTERED_CITIES"
private const val KEY_LOCALITY_SEARCH_STATE_MODEL = "LOCALITY_SEARCH_STATE_MODEL"

suspend fun LocalitySearchViewModel.autocompleteFilter(query: String): List<LocalitySuggestionListItem> {
    val latLng = resolveCurrentLatLng()

    val localities = loadCities()

    // An invalid query returns here, after both loads, and writes nothing to the saved state, so
    // isLoading keeps its old value.
    if (query.isFilterNotValid()) return emptyList()

    val event = filterCitiesWithAutocompleteUseCase(
        testedString = query,
        boundary = filteredCities.boundary,
        latLng = latLng,
        currentFilteredCity = filteredCities,
        allCities = localities.suggestions,
        normalizedNames = localities.normalizedNames
    )

    val filterLocalityList = when (event) {
        is ErrorState -> {
            Logger3.logFull(
                "LocalitySearchViewModel",
                "Error when filtering: ",
                event.throwableOrNull()
            )
            // On interruption the previously filtered suggestions are kept
            if (event.throwableOrNull() is InterruptedIOException) filteredCities.localitySuggestions else emptyList()
        }

        is Success -> {
            event.data.localitySuggestions
        }
    }
    // On interruption the previous filtered state is kept, with the query it was filtered for; on
    // any other error this is null, so the saved state holds empty lists.
    val cities: FilteredCities? = event.dataOrNull()
        ?: filteredCities.takeIf { event.throwableOrNull() is InterruptedIOException }
    val localitySuggestions = cities?.localitySuggestions.orEmpty()
    val cityMatches = cities?.cityMatches.orEmpty()
    // Example: a non-interruption error for query "rom" saves FilteredCities("rom", [], []).
    val filteredCity = FilteredCities(cities?.boundary ?: query.toString(), localitySuggestions, cityMatches)

    savedStateHandle[KEY_SAVED_FILTERED_CITIES_STATE] = filteredCity
    val stateModel = savedStateHandle.get<LocalitySearchStateModel>(KEY_LOCALITY_SEARCH_STATE_MODEL)
    // With no state model saved, null is stored under the key.
    val withIsLoadingFalse = stateModel?.copy(isLoading = false)
    savedStateHandle[KEY_LOCALITY_SEARCH_STATE_MODEL] = withIsLoadingFalse

    return filterLocalityList
}
