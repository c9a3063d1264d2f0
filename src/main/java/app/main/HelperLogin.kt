package app.main

import accountapi.AccountApi
import ad.marker.EmailItem
import app.analytics2.EntryPoint
import app.auth.event.AuthProvider
import app.core.MultiPurposeHelper
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import auth3.Credentials
import auth3.Password
import auth3.Social
import com.google.firebase.messaging.x_2
import events.LoginFailed
import events.LoginSucceeded
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import login.SocialLogin
import requests.CredentialsRequest
import retrofit2.HttpException
import tracking.Tracker

/**
 * Signs in with the credentials the sign-in request gave ([result]), for the main screen:
 * - an email and password go to the account API; a success holds an [EmailItem] with the account
 *   the server answered, which tells whether the profile still needs completing;
 * - a social account goes through the helper's social login ([MultiPurposeHelper.mapResult]);
 *   a success holds its login result, and an account not registered yet fails with the
 *   registration error;
 * - a failed credential request is passed on as the failure.
 * The helper holds the installation id source ([MultiPurposeHelper.primary]) and the login
 * services, as [MultiPurposeHelper.sendEvent] reads them.
 */
internal suspend fun MultiPurposeHelper.login(result: Result2<Credentials>): Result2<Any?> =
    when (result) {
        is Success -> when (val credentials = result.value) {
            is Password -> loginWithEmail(credentials)
            is Social -> mapResult(Success(SocialLogin(credentials.accountType, io.sentry.config.a_2.z(credentials))))
        }
        is ErrorState -> ErrorState(result.exception)
    }

/** The email login of [credentials]; tracked as [MultiPurposeHelper.sendEvent] tracks it. */
private suspend fun MultiPurposeHelper.loginWithEmail(credentials: Password): Result2<Any?> {
    val installationId = (getPrimary() as c_2).z()
    val request = CredentialsRequest(credentials.id, credentials.password, installationId)
    val accountApi = (secondary as x_2).a_7 as AccountApi
    val result: Result2<Any?> = try {
        val response = withContext(Dispatchers.IO) { accountApi.login(request).execute() }
        val body = response.body()
        if (response.isSuccessful && body != null) Success(EmailItem(body)) else ErrorState(HttpException(response))
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Throwable) {
        ErrorState(e)
    }
    if (result is Success) {
        Tracker.track(LoginSucceeded(AuthProvider.Standard, EntryPoint.Home))
    } else {
        Tracker.track(LoginFailed(EntryPoint.Home))
    }
    return result
}
