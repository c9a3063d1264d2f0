package auth4

import app.account.FlowHolder
import app.logging2.Logger3
import okhttp3.Request

internal class SessionLogoutLambda(
    private val flow: TokenAuthenticator,
) {

    /**
     * In any case if refresh is failed, we need to request a logout
     */
    suspend operator fun invoke(): Request? {
        Logger3.warn("SessionAuthenticator", "refresh token is failed, better return to login form")
        // check see if user is not logged, it doesn't give me a problem
        if (!flow.userManager.isAnonymous()) {
            Logger3.warn("SessionAuthenticator", "user not logged, ignore it")
            return null
        }

        Logger3.warn("SessionAuthenticator", "executing a logout")

        // execute a logout
        flow.logoutUseCase.value.sync()

        Logger3.warn("SessionAuthenticator", "in case of agent, restart the app")
        return null
    }
}
