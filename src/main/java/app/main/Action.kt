/*
 * Navigates to DetachableView only when the busy flag allows syncing for the user's current login
 * state; otherwise nothing happens.
 */
package app.main

import app.navigation.DetachableView

class Action(
    private val viewModel: MainViewModel,
) : SuspendFn<Unit> {
    override suspend operator fun invoke() {
            if (viewModel.busyFlag.isSyncAllowed(viewModel.profileRepository.getUserInfo().isLoggedIn)) {
                viewModel.navigate(DetachableView)
            }
        }
}
