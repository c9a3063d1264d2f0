/*
 * Starts loading, reads the user, cancels scheduled sync work, counts that user's synced ads, and
 * emits ProfileAction on either success or error.
 */
package profile

import app.usecase.ErrorState
import app.usecase.Success
import app.navigation.ProfileAction

internal suspend fun ProfileViewModel.loadUser() {
    stateHolder.startLoading()
    val user = userRepository.getUser()
    val userId = user.id
    syncedAdsCounter.syncScheduler.cancelSyncWork()
    val result = syncedAdsCounter.adRepository.countSyncedAdsForUser(userId)
    val action = ProfileAction
    if (result is Success) {
        (result.value as Number).toInt()
        emitAction(action)
    }
    if (result is ErrorState) {
        emitAction(action)
    }
}
