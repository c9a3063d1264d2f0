/*
 * Emits a stop event, then loads ads for the current user's info, and only on success saves the
 * new name and sends an update-success action.
 */
package profile

import app.navigation.ProfileAction
import app.usecase.Success

class NameUpdateLambda(
    private val viewModel: ProfileViewModel,
    private val name: String
) {
    suspend operator fun invoke() {
        viewModel.stateHolder.emitStopEvent()
        val loadAdResult = viewModel.adDetailPresenter.loadAds(viewModel.userInfoRepository.getUserInfo())
        when (loadAdResult) {
            is Success -> {
                viewModel.profileRepository.updateName(name)
                viewModel.sendAction(ProfileAction.UpdateSuccess)
            }

            else -> {
                // Any non-Success result returns without saving the name or sending an action.
                return
            }
        }
    }
}
