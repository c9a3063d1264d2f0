package app.locality.metro

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves [suggestion], the locality the metro search confirmed, among the recent localities of
 * [viewModel]; a failed save leaves the recent localities as they were. [completion] is the
 * completion Java callers pass for a task not started yet, which is null: the task runs once
 * launched.
 */
internal class SaveSuggestionTask(
    private val viewModel: MetroSearchViewModel,
    private val suggestion: LocalitySearchSuggestion,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.localityRepositoryImpl.repository.storeSuggestion(suggestion)
    }
}
