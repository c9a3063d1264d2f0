/*
 * Emits a stop event, runs the id use case with the current user's id, then emits a start event.
 * On success it tracks a logout-menu analytics event and navigates back. On an error state it logs
 * the exception and posts an error event.
 */
package profile

import app.analytics2.AnalyticsManager
import app.logging2.Logger
import app.ui.model2.ErrorEvent
import app.usecase.ErrorState
import app.usecase.Success
import menu.LogoutMenuEvent

class ProfileLoadLambda(
    private val viewModel: ProfileViewModel
) {
    suspend operator fun invoke() {
        viewModel.stateHolder.emitStopEvent()
        val logoutResult = viewModel.idUseCase.execute(viewModel.userInfoRepository.getUserInfo().id)
        when (logoutResult) {
            is Success -> {
                AnalyticsManager.getInstance().trackEvent(LogoutMenuEvent.LOGOUT_MENU)
                viewModel.navigator.navigateBack()
            }

            else -> {}
        }
        if (logoutResult is ErrorState) {
            Logger.exception("ProfileViewModel", logoutResult.exception)
            viewModel.errorEvents.value = ErrorEvent()
        }
        // Reached after success, after an error state and after any other result alike.
        viewModel.stateHolder.emitStartEvent()
    }
}
