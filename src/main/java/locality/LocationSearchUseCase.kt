/*
 * Builds the suggestion model for a locality search. It takes recents from the locality repo, or
 * frequents from the suggestions source when recents are empty and the filter is not METRO. When a
 * location was searched, its search result is then attached as the selected suggestion. The first
 * fetch that fails ends the call with an ErrorState carrying that exception, and no later fetch
 * runs.
 */
package locality

import it.mivenia.android.geo.locality.domain.model.Location
import locality.model.FrequentSuggestionModel
import app.core.LocalitySuggestionRepo
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success

class LocalitySearchUseCase(
    private val repository: LocalitySuggestionRepo
) {

    suspend fun findSuggestions(
        locationSearched: Location?, cityTypeFilter: Location.Type?
    ): Result2<*> {
        return when (val recentsResult = repository.localityRepo.fetchRecents()) {
            is ErrorState -> ErrorState(recentsResult.exception)
            is Success -> {
                val recentsSuggestions = recentsResult.value

                // The cases are checked in order: empty recents with a METRO filter give an empty
                // list, and non-empty recents are kept. Only empty recents with no filter or
                // another filter reach the frequents fetch. The first model argument is 0 in the
                // first two cases and 1 for frequents.
                val model = when {
                    recentsSuggestions.isEmpty() && cityTypeFilter == Location.Type.METRO -> {
                        FrequentSuggestionModel(0, null, mutableListOf())
                    }
                    recentsSuggestions.isEmpty().not() -> {
                        FrequentSuggestionModel(
                            0,
                            null,
                            recentsSuggestions.filter {
                                // A null filter keeps every recent. With filter METRO, only
                                // recents whose location type is METRO remain, which can leave the
                                // list empty.
                                cityTypeFilter == null || it.location.type == cityTypeFilter
                            }.toMutableList()
                        )
                    }
                    else -> {
                        // The return here leaves findSuggestions itself, so the searched-location
                        // step never runs when frequents fail.
                        when (val frequentsResult = repository.suggestionsDataSource.fetchFrequents()) {
                            is ErrorState -> return ErrorState(frequentsResult.exception)
                            is Success -> {
                                FrequentSuggestionModel(
                                    1,
                                    null,
                                    frequentsResult.value.toMutableList()
                                )
                            }
                        }
                    }
                }

                when {
                    locationSearched == null -> Success(model)
                    else -> {
                        // apply mutates the model built above in place, so the returned Success
                        // wraps that same object with selectedSuggestion set.
                        when (val searchResult = repository.suggestionsDataSource.searchLocation(locationSearched)) {
                            is Success -> Success(model.apply { selectedSuggestion = searchResult.value })
                            is ErrorState -> ErrorState(searchResult.exception)
                        }
                    }
                }

            }
        }
    }
}
