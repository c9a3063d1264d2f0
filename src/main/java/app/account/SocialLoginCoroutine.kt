/*
 * Logs in with a social account and wraps the outcome as Success with the LOGIN source or as
 * ErrorState. A failed login is retried as a sign-up with the account mapped from the form, but
 * only when the repository's flag and the check on the error both allow it. Any final success,
 * from login or sign-up, refreshes push registration.
 */
package app.account

import app.account.credentials.LoginResultWrapper
import app.account.credentials.LoginSource
import app.account.credentials.SignUpSource
import app.auth.dto.LoginResponse
import app.auth.mapper.SocialAccountMapper
import auth.model.SocialLoginFormModel
import app.handlers.ProfileData
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import app.usecase.exceptionOrNull
import app.usecase.getOrThrow
import com.google.android.gms.internal.measurement.y1_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class SocialLoginCoroutine(private val repository: y1_2, private val formModel: SocialLoginFormModel) {
    suspend fun run(scope: CoroutineScope): Result2<*> {
        val data = repository.c as ProfileData
        val holder = io.sentry.internal.debugmeta.c_2(21, data, formModel)
        val connection = Pm.s_2.b(holder).f()
        val loginResult = r5.d_2.p(connection) as Result2<*>
        // Any result other than Success or ErrorState throws NoWhenBranchMatchedException.
        var result: Result2<*> = when (loginResult) {
            is Success<*> -> Success(LoginResultWrapper(loginResult.data as LoginResponse, LoginSource.LOGIN))
            is ErrorState -> ErrorState(loginResult.error)
            else -> throw NoWhenBranchMatchedException()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // A failed login may be recovered by signing up with the same social account
            result = try {
                // When either check fails the original error is thrown here, and the catch below
                // turns it into ErrorState.
                if (!repository.b || !y1_2.f(repository, error, formModel)) {
                    throw error
                }
                val account = SocialAccountMapper.toSocialAccount(formModel)
                val signUp = (repository.c as ProfileData).signUp(account)
                val signUpResult = r5.d_2.p(signUp) as Result2<*>
                val response = signUpResult.getOrThrow() as LoginResponse
                // SignUpSource keeps the account identifier, so callers can tell a sign-up from a
                // plain login.
                Success(LoginResultWrapper(response, SignUpSource(account.getIdentifier())))
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still cancels instead of reporting an
                // error.
                throw e
            } catch (e: Throwable) {
                ErrorState(e)
            }
        }
        if (result is Success<*>) {
            (repository.d as PushManager).refreshRegistration(null)
        }
        return result
    }
}
