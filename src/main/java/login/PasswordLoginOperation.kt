package login

import accountapi.AccountApi
import app.ads.presentation.LoginResultCallback
import app.auth.dto.AuthLoginResponse
import app.login2.UserManager
import loginrequest.PasswordLoginRequest
import retrofit2.Call

/**
 * One login with e-mail and password: sends [request] to [accountService] when started and hands
 * the answer to the callback; [sessionManager] keeps the signed-in user. [credentialStore] and
 * [loginAnalytics] are kept for the callback.
 */
class PasswordLoginOperation(
    val accountService: AccountApi,
    val sessionManager: UserManager,
    val credentialStore: Any?,
    val loginAnalytics: Any?,
    val request: PasswordLoginRequest,
) {
    private var call: Call<AuthLoginResponse>? = null

    /** Whether [cancel] was called; a cancelled operation cannot be started. */
    var isCancelled: Boolean = false
        private set

    /** Sends the login; [callback] gets the answer on the main thread. Does nothing once cancelled or started. */
    fun start(callback: LoginResultCallback) {
        if (isCancelled || call != null) return
        call = accountService.login(request).also { it.enqueue(callback) }
    }

    /** Cancels the login; its answer, if one comes, is dropped. */
    fun cancel() {
        isCancelled = true
        call?.cancel()
    }
}
