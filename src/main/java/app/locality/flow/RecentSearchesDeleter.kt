package app.locality.flow

import app.logging2.Logger3
import app.usecase.Result2
import app.usecase.onError
import app.usecase.onSuccess
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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

/**
 * The coroutine that runs [deleteRecentSearch] for [suggestion] on [viewModel], for callers that
 * launch it as a block. [continuation] is the caller's, always null here.
 */
class RecentSearchesDeleter(
    private val viewModel: LocalitySearchViewModel,
    private val suggestion: LocalitySearchSuggestion,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteRecentSearch(suggestion)
    }
}
