/*
 * Deletes one saved search by id through the view model's repository and logs the outcome; only on
 * Success does it log the returned id and set refreshTrigger to null.
 */
package app.filter

import app.logging.Logger
import app.usecase.ErrorState
import app.usecase.Success

class DeleteSearchAction(private val viewModel: SearchListViewModel, private val searchId: Long) {
    suspend operator fun invoke() {
        val result = viewModel.searchRepository.deleteSearch(searchId)
        if (result is ErrorState) {
            Logger.error("SearchesViewModel", "Error when deleting search", result.exception)
        }
        // An ErrorState, already logged above, and any other non-Success result both stop here,
        // leaving refreshTrigger untouched.
        if (result !is Success) {
            return
        }
        // The Success value must be a Number, or this cast throws ClassCastException.
        val deletedId = (result.value as Number).toInt()
        Logger.debug("SearchesViewModel", "Search deleted with success: %d", deletedId)
        viewModel.refreshTrigger.value = null
    }
}
