package app.search.alerts

import app.logging2.Logger
import app.navigation.SearchDeletedEvent
import app.usecase.ErrorState
import app.usecase.Success
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the current search.
 *
 * On success the deleted search id is routed, on failure the error is logged.
 */
class DeleteSearchLambda2(
    private val viewModel: EditSearchViewModel,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("ReturnCount")
    override suspend operator fun invoke(scope: CoroutineScope) {
        // On success the route carries the search id, or 0 when the search has no id.
        val deleteResult = viewModel.alertsManager.t(viewModel.currentSearch, "", 2)

        // Failures are only logged, so nothing is routed and the screen stays as it is.
        when (deleteResult) {
            is Success<*> -> viewModel.sendRoute(SearchDeletedEvent(viewModel.currentSearch._id ?: 0L))

            is ErrorState -> {
                Logger.error("EditSearchViewModel", "Error when deleting search", deleteResult.exception)
            }
        }
    }
}
