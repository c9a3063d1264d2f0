package app.main

import app.account.requestToken
import app.auth.dto.RefreshTokenRequest
import app.login2.UserManager
import app.usecase.AppServiceLocator
import app.usecase.ErrorState
import app.usecase.Result2
import it.mivenia.android.profile.data.InvalidLoginError
import retrofit2.Retrofit

/**
 * Signs the user [userId] in again when the main screen opens: the session of the stored user
 * is renewed with its refresh token through the account API. A user who is not the stored one,
 * or who has no refresh token, fails with [InvalidLoginError]; a refused renewal keeps the
 * account API's error.
 */
internal suspend fun Retrofit.login(userId: Long?): Result2<*> {
    val user = UserManager(AppServiceLocator.appContext()).getCachedUser()
    val refreshToken = user?.refreshToken
    if (user == null || user.id != userId || refreshToken == null) {
        return ErrorState(InvalidLoginError("No stored session for user $userId"))
    }
    return create(accountapi.AccountApi::class.java).requestToken(RefreshTokenRequest(refreshToken))
}
