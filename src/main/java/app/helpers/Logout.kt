package app.helpers

import app.account.IdUseCase
import app.logging2.Logger3

/**
 * Signs out the user the app holds now, as the token interceptor does when the refresh token is
 * refused: [sync] runs the logout use case for the cached user and waits until it is done.
 */
class Logout(private val useCase: IdUseCase) {

    /**
     * Runs the logout of the cached user (the local part alone when no user is cached) and returns
     * once it ended; a failure is only logged, the interceptor goes on with its request.
     */
    suspend fun sync() {
        val userId = useCase.userManager.getCachedUser()?.id
        val result = useCase.execute(userId)
        val failure = result.exceptionOrNull()
        if (failure != null) {
            Logger3.exception("Logout", failure)
        }
    }
}
