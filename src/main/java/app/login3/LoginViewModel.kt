package app.login3

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics2.EntryPoint
import app.auth.event.SignInStartedEvent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the login screens: the login activity with its fragments, and the onboarding's
 * login page. [state] holds the last event a screen raised; [entryPoint] is where the login was
 * opened from, as the saved state holds it under "ENTRY_POINT_KEY"; [loginSource] reports the
 * steps of the login to analytics.
 */
class LoginViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /** The login activity's form: it opens with no saved state, so with no entry point. */
    constructor(@Suppress("UNUSED_PARAMETER") application: Application) : this(SavedStateHandle())

    /** The last event a login screen raised; [IdleLoginState] while none is pending. */
    val state: MutableStateFlow<LoginScreenState> = MutableStateFlow(IdleLoginState)

    /** Where the login was opened from; null when the screen was opened without one. */
    val entryPoint: EntryPoint? = savedStateHandle.get<EntryPoint>("ENTRY_POINT_KEY")

    /** Reports the steps of the login to analytics. */
    val loginSource: LoginEventSource = LoginEventSource()

    /** The user chose to log in with email and password: the sign-in starts. */
    fun onEmailLoginClicked() {
        loginSource.onSignInStarted(SignInStartedEvent(entryPoint))
    }

    /** The user tapped the terms and privacy link of the login screen. */
    fun onTermsPrivacyClicked() {
        state.value = TermsPrivacyRequested
    }
}
