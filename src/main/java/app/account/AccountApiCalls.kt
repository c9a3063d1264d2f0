package app.account

import api.AccountApi
import app.auth.dto.RefreshTokenRequest
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.profile.data.RefreshTokenError
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the token refresh and gives its outcome: a [Success] with the new tokens, or an
 * [ErrorState]. A refused refresh (no body, or HTTP error) fails with [RefreshTokenError], whose
 * flag is set only for 401 and 403, the answers that send the user back to the login form;
 * network and parse failures keep their own exception. Cancellation is passed on.
 */
suspend fun AccountApi.requestToken(request: RefreshTokenRequest): Result2<*> {
    return try {
        val response = refreshToken(request)
        val tokens = response.body()
        if (response.isSuccessful && tokens != null) {
            Success(tokens)
        } else {
            val code = response.code()
            ErrorState(RefreshTokenError(code == 401 || code == 403))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorState(e)
    }
}

/**
 * Ends the signed-in session of the user [userId] on the server and waits for the answer, off the
 * main thread; the session's tokens tell the server which user it is.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun AccountApi.logout(userId: Long) {
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { logout().execute() }
}
