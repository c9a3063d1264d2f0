/*
 * Deletes one saved search through the view model's saved searches manager and, on success, emits
 * a SearchDeletedEvent for it; a failure is only logged.
 */
package app.search.alerts

import app.logging2.Logger
import app.navigation.SearchDeletedEvent
import app.usecase.ErrorState
import app.usecase.Success

internal class DeleteSearchLambda(private val viewModel: EditSearchViewModel, private val searchId: Long) {

	/** Same as [invoke]. */
	suspend fun run() = invoke()

	suspend operator fun invoke() {
		val result = viewModel.getSavedSearchesManager().deleteSearch(searchId)
		if (result is Success) {
			// The success value is read as a number only for the log; the event keeps the Long
			// searchId.
			val deletedSearchId = (result.value as Number).toInt()
			Logger.debug("EditSearchViewModel", "Search deleted with success: %d", deletedSearchId)
			viewModel.emit(SearchDeletedEvent(searchId))
		}
		if (result is ErrorState) {
			Logger.error("EditSearchViewModel", "Error when deleting search", result.exception)

		}
	}
}
