package app.locality.flow

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import logging.Logger
import recent.RecentLocalityRepository
import app.usecase.ErrorState
import app.usecase.Success

internal class SaveRecentLocalityLambda(
    private val viewModel: LocalitySearchViewModel,
    private val suggestion: LocalitySearchSuggestion,
    private val callback: (Any?) -> Unit
) {
    /**
     * The callback runs only on Success, with the stored value; on ErrorState the failure is
     * logged and the callback is never invoked.
     */
    suspend operator fun invoke() {
        val result = (viewModel.localitySearchSource.recentStore as RecentLocalityRepository)
            .storeRecentLocality(suggestion)
        when (result) {
            is Success<*> -> {
                callback(result.value)
            }
            is ErrorState -> {
                Logger.error("LocalitySearchViewModel", "Error when saving recent locality", result.exception)
            }
        }
    }
}
