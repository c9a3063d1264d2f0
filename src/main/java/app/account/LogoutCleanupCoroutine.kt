package app.account

import app.logging2.Logger3
import kotlinx.coroutines.CoroutineScope

/**
 * The part of the logout that nothing waits for: the background syncs of the user being signed
 * out are cancelled at once, so none starts while the main logout ([LogoutCoroutine]) swaps the
 * users.
 */
class LogoutCleanupCoroutine(private val deps: IdUseCase) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Logger3.debug("UserLogoutUseCase", "Cancelling scheduled syncs")
        deps.syncScheduler.cancelSyncWork()
    }
}
