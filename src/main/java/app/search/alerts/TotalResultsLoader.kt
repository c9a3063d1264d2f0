package app.search.alerts

import app.extensions.valueOrNull
import app.usecase.ErrorState
import app.usecase.Success
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.d

/**
 * Stores the total number of results of the current search in the saved state.
 * The results are counted only when the arguments do not already carry the total.
 */
class TotalResultsLoader(private val viewModel: AlertsViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val isDeletingStateFlow = viewModel.isDeletingState
        // Uses the deleting flag, not a loading flag, around this work.
        isDeletingStateFlow.value = true
        val lastSavedResults = viewModel.args.totalResults
        if (lastSavedResults == null) {
            // Counting runs only when args carry no total; an existing total, including 0, is
            // reused.
            val countResult = viewModel.searchRepository
                .countResults(viewModel.getCurrentSearch())
            // Success keeps only the count and an error becomes null in the saved state.
            viewModel.savedStateHandle.d(
                when (countResult) {
                    is Success -> Success(countResult.value.count)
                    is ErrorState -> ErrorState(countResult.error)
                }.valueOrNull(),
                "total_results"
            )
        } else {
            viewModel.savedStateHandle.d(lastSavedResults, "total_results")
        }
        isDeletingStateFlow.value = false
    }
}
