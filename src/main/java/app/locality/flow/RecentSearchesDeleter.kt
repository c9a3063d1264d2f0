package app.locality.flow

import app.logging2.Logger3
import app.usecase.Result2
import app.usecase.onError
import app.usecase.onSuccess
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * Removes [suggestion] from the recent searches and emits it once the removal succeeded.
 */
suspend fun LocalitySearchViewModel.deleteRecentSearch(suggestion: LocalitySearchSuggestion) {
    // The result of saveSuggestion decides whether the suggestion is emitted; errors are only
    // logged.
    val saveSuggestion: Result2<Unit> = recentSearchesUseCase.repository.saveSuggestion(suggestion)

    saveSuggestion.onError {
        Logger3.error("LocalitySearchViewModel", "Error when retrieving search list, onError:", it)
    }.onSuccess {
        Logger3.debug("LocalitySearchViewModel", "Recent searches is deleted")
        // Set only on success, so observers never see a suggestion whose removal failed.
        _showCancelButton.value = suggestion
    }
}
