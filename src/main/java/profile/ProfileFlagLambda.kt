/*
 * Publishes a GetBannersContinuation built from the profile id and the user's login state to
 * flagEvents.
 */
package profile

class ProfileFlagLambda(
    private val viewModel: ProfileViewModel,
    private val profileId: String
) {
    suspend operator fun invoke() {
        viewModel.flagEvents.value = GetBannersContinuation(profileId, viewModel.userInfoRepository.getUserInfo().isLoggedIn)
    }
}
