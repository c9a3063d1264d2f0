/*
 * Shows VisibleState in the message log, cancels scheduled sync work, then counts the current
 * user's synced ads and replaces the state according to the result.
 */
package app.main

import app.logging2.Logger
import app.usecase.ErrorState
import app.usecase.Success

class ReportFragment(
    private val viewModel: MainViewModel,
) : SuspendFn<Unit> {
    override suspend operator fun invoke() {
            viewModel.messageLog.value = VisibleState.instance
            val sm = viewModel.tracker
            val userId = viewModel.profileRepository.getUserInfo().id
            sm.scheduler.cancelSyncWork()
            val result = sm.repository.countSyncedAdsForUser(userId)
            // Success sets FiltersListState without using the count. ErrorState logs the exception
            // and sets ButtonStyle. Any other result leaves VisibleState in place.
            when (result) {
                is Success -> {
                    result.value.let { count ->
                        viewModel.messageLog.value = FiltersListState
                    }
                }
                is ErrorState -> {
                    Logger.error("MainActivityViewModel", "Failed to localize ads", result.exception)
                    viewModel.messageLog.value = ButtonStyle
                }
            }
        }
}
