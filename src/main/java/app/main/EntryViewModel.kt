/*
 * Routes a deep-link entry by login state: logged-in users go to Dashboard, and everyone else goes
 * to Login with Deeplink as both origin and entry point.
 */
package app.main

import app.analytics2.EntryPoint
import app.navigation.Dashboard
import app.navigation.Login

class EntryViewModel(
    private val viewModel: MainViewModel,
) : SuspendFn<Unit> {
    override suspend operator fun invoke() {
            val userInfo = viewModel.profileRepository.getUserInfo()
            if (userInfo.isLoggedIn) {
                viewModel.navigate(Dashboard)
            } else {
                viewModel.navigate(Login(from = LoginFrom.Deeplink, entryPoint = EntryPoint.Deeplink))
            }
        }
}
