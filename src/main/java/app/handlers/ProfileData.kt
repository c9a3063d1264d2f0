package app.handlers

import app.config.AppConfig
import app.core.FilterCheckRepositories
import app.login2.LogoutListener
import app.login2.UserManager
import app.modules.PrivacyPreferences
import app.usecase.AppServiceLocator
import app.usecase.Result2
import k.ActivityViewModelHolder
import app.usecase.Success
import consent.PrivacyConsentInfo

/**
 * What the profile and login flows work with: the account repositories, the signed-in user, the
 * listeners told on logout and the app configuration.
 */
class ProfileData(
    /** The repositories of the account: authentication, user info and their batching. */
    val entryPointMap: FilterCheckRepositories,
    /** The manager of the signed-in user. */
    val entryPoint: UserManager,
    /** Listeners told when the user logs out, one per feature, in a fixed order. */
    val cardState: List<LogoutListener>,
    /** The app configuration. */
    val brandMatcher: AppConfig
) {
    /** The scope the profile work started from this data runs in; it lives as long as this data. */
    val scope: kotlinx.coroutines.CoroutineScope =
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)

    /** The manager of the signed-in user, as the feedback form reads it: [entryPoint]. */
    val userManager: UserManager
        get() = entryPoint

    /** Where the user's privacy consents are stored, in the application's preferences. */
    val activityViewModelHolder: ActivityViewModelHolder
        get() = ActivityViewModelHolder().also { it.target = PrivacyPreferences(AppServiceLocator.appContext()) }

    /**
     * The consent section of the feedback form: shown, unchecked, to anonymous users, whose feedback
     * the form sends only with it ticked; a signed-in user gave it at registration, so it stays hidden.
     */
    suspend fun fetchPrivacyConsent(): Result2<PrivacyConsentInfo> =
        Success(PrivacyConsentInfo(!entryPoint.isAnonymous(), false))

    /**
     * The sign-up of the social account [account], run anew on each subscription: its value is the
     * [Success] of the new account's session, or the [app.usecase.ErrorState] of the server's
     * refusal or of the failed call.
     */
    fun signUp(account: app.auth.dto.SocialSignUpRequest): Pm.h_2<Any?> = Pm.s_2.b(java.util.concurrent.Callable<Any?> {
        val api = it.mivenia.android.presentation.ServiceCreation.create(accountapi.AccountApi::class.java, "create(...)")
        try {
            val response = kotlinx.coroutines.runBlocking { api.socialSignUp(account) }
            val body = response.body()
            if (response.isSuccessful && body != null) Success(body) else app.usecase.ErrorState(retrofit2.HttpException(response))
        } catch (e: java.util.concurrent.CancellationException) {
            throw e
        } catch (e: Exception) {
            app.usecase.ErrorState(e)
        }
    }).f()
}
