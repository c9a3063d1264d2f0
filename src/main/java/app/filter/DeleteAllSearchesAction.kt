/*
 * Asks the view model's search repository to delete every saved search, then logs an error on
 * ErrorState or a debug message on Success; no refresh is triggered.
 */
package app.filter

import app.logging.Logger
import app.usecase.ErrorState
import app.usecase.Success

class DeleteAllSearchesAction(private val viewModel: SearchListViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.searchRepository.deleteAll()
        if (result is ErrorState) {
            Logger.error("SearchesViewModel", "Error when delete all searches", null)
        }
        if (result is Success<*>) {
            Logger.debug("SearchesViewModel", "All Searches  updated to Unknown state")
        }
    }
}
