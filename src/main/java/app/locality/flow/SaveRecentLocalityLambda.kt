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
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * Launched from a suggestion row, which selects the location itself; the stored value is not
     * needed there, so the converter the row passes is not called and [completion] is unused.
     */
    constructor(
        viewModel: LocalitySearchViewModel,
        suggestion: LocalitySearchSuggestion,
        @Suppress("UNUSED_PARAMETER") converter: app.storage.ValueConverter<*>,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, suggestion, {})

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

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
