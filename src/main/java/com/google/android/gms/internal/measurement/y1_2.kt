package com.google.android.gms.internal.measurement

import accountapi.AccountApi
import account.AccountSession
import app.auth.dto.AuthLoginResponse
import app.auth.dto.EmailLoginRequest
import app.core.N
import app.handlers.ProfileData
import auth.model.LoginFormModel
import auth.model.SocialLoginFormModel
import it.mivenia.android.presentation.ServiceCreation
import it.mivenia.android.profile.data.InvalidLoginError
import it.mivenia.android.profile.data.UserNotRegisteredError
import java.util.concurrent.Callable
import kotlin.coroutines.cancellation.CancellationException
import outcome.AuthOutcome
import outcome.ExistingAccount
import registration.RegistrationResult
import requests.SocialRequest
import results.Value
import results.ValueFailure
import results.ValueSuccess
import retrofit2.HttpException
import utils.ResponseParser

/**
 * The login client, in the forms its callers build:
 * - the social login use case: [b] allows signing up when the social account is not registered,
 *   [c] holds the account repository, [d] the push manager and [e] the dispatchers;
 * - a login call run by [call]: [a] holds the account service, [c] the [LoginFormModel] and [b]
 *   says whether it signs in again with stored credentials (true) or from the login form (false);
 * - a location listener registration: [a] holds the client and [c] the listener holder.
 */
class y1_2 : Callable<Any?> {

    @JvmField
    var a: Any? = null

    @JvmField
    var b: Boolean = false

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    /** The social login use case. */
    constructor(signUpEnabled: Boolean, accountRepository: Any?, pushManager: Any?, dispatchers: Any?) {
        b = signUpEnabled
        c = accountRepository
        d = pushManager
        e = dispatchers
    }

    /** A login call with the credentials of [form] on [service]. */
    constructor(service: Any?, form: LoginFormModel, relogin: Boolean) {
        a = service
        c = form
        b = relogin
    }

    /** The register call of a location listener: [client] registers the listener of [holder]. */
    constructor(client: Any?, holder: Any?) {
        a = client
        c = holder
    }

    /** The account service of this client, taken from [a] or else from the repository in [c]. */
    private fun accountApi(): AccountApi =
        a as? AccountApi ?: c as? AccountApi ?: throw IllegalStateException("No account service for login")

    /**
     * Runs the email login of the form in [c] and returns the server response, whether successful
     * or not; the caller maps it to an outcome. The login screen's call, with the profile data in
     * [a], goes through the app's account service and answers the signed-in account, which becomes
     * the current user with its session tokens; a refused login throws the server's message as an
     * [InvalidLoginError], or the HTTP error.
     */
    override fun call(): Any? {
        val form = c as LoginFormModel
        val request = EmailLoginRequest(form.email, form.password, form.deviceFingerprint)
        val profileData = a as? ProfileData ?: return accountApi().login(request).execute()
        val response = ServiceCreation.create(AccountApi::class.java, "create(...)").login(request).execute()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            profileData.userManager.saveUser(z1_2.N(RegistrationResult(body, ResponseParser.collectHeaders(response))))
            return body
        }
        val message = ResponseParser.parseError(response)?.message
        throw if (message.isNullOrEmpty()) HttpException(response) else InvalidLoginError(message)
    }

    /**
     * Signs in with the social account of [request]. A successful answer holds the session of the
     * existing account; a failed one holds the HTTP error.
     */
    suspend fun login(request: SocialRequest): Value =
        try {
            val response = accountApi().socialLogin(request)
            val body: AuthLoginResponse? = response.body()
            if (response.isSuccessful && body != null) {
                ValueSuccess(AuthOutcome(AccountSession(null, body.authentication?.token), ExistingAccount))
            } else {
                ValueFailure(HttpException(response))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ValueFailure(e)
        }

    companion object {
        /**
         * Whether a failed social login of [formModel] may fall back to signing up: only when the
         * [error] says that this social account is not registered yet, and [repository] allows it.
         */
        @JvmStatic
        fun f(repository: y1_2, error: Throwable, formModel: SocialLoginFormModel): Boolean =
            repository.b && error is UserNotRegisteredError && error.socialLoginModel == formModel
    }
}
