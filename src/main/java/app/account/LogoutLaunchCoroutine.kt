/*
 * Starts the cleanup as a separate child job on the IO dispatcher and, without waiting for it,
 * runs the logout on IO, suspending until that finishes.
 */
package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogoutLaunchCoroutine(private val deps: IdUseCase, private val userId: Long?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch(deps.dispatchers.io) {
            LogoutCleanupCoroutine(deps).invoke(this)
        }
        withContext(deps.dispatchers.io) {
            LogoutCoroutine(deps, userId).invoke(this)
        }
    }
}
