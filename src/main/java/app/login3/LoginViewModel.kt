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

    /**
     * The onboarding's login page: [callbacks] reports the user's choices back to the page;
     * [tracker], [reporter], [storage] and [dispatchers] are the login's analytics, error
     * reporting, stored login data and coroutine dispatchers.
     */
    constructor(
        tracker: app.analytics2.AnalyticsManager,
        reporter: app.monitoring.ErrorReporter,
        callbacks: app.dispatch.LoginCallbacks,
        storage: app.storage.LoginStorage,
        dispatchers: dispatcher.DispatcherProvider,
        savedStateHandle: SavedStateHandle,
    ) : this(savedStateHandle) {
        this.tracker = tracker
        this.reporter = reporter
        this.callbacks = callbacks
        this.storage = storage
        this.dispatchers = dispatchers
    }

    /**
     * The login activity's form, as its factory builds it: [loginRepository] holds the account's
     * session requests and [loginTracker] gets the login's analytics; [activity], [contextHelper]
     * and [appConfig] are the screen's context and configuration, which the form does not read.
     */
    constructor(
        loginRepository: app.account.LoginRepository,
        loginTracker: app.analytics2.AnalyticsManager,
        @Suppress("UNUSED_PARAMETER") activity: android.content.Context,
        @Suppress("UNUSED_PARAMETER") contextHelper: session.ContextHelper,
        @Suppress("UNUSED_PARAMETER") appConfig: app.config.AppConfig,
        savedStateHandle: SavedStateHandle,
    ) : this(savedStateHandle) {
        this.loginRepository = loginRepository
        this.tracker = loginTracker
    }

    /** The account's session requests of the login activity's form; null on the onboarding's page. */
    var loginRepository: app.account.LoginRepository? = null
        private set

    /** The analytics of the onboarding's login page; null on the login activity's form. */
    var tracker: app.analytics2.AnalyticsManager? = null
        private set

    /** Reports the login's errors; null on the login activity's form. */
    var reporter: app.monitoring.ErrorReporter? = null
        private set

    /** Reports the user's choices back to the onboarding's login page; null elsewhere. */
    var callbacks: app.dispatch.LoginCallbacks? = null
        private set

    /** The stored login data; null on the login activity's form. */
    var storage: app.storage.LoginStorage? = null
        private set

    /** The coroutine dispatchers of the login's work; null on the login activity's form. */
    var dispatchers: dispatcher.DispatcherProvider? = null
        private set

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

    /** The user tapped the terms of service link of the login screen, or the privacy policy's when [privacy]. */
    fun onTermsPrivacyClicked(privacy: Boolean) {
        state.value = TermsPrivacyRequested(privacy)
    }

    /** True while the login's work runs and the screen shows its progress. */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Shows or hides the progress of the login's work. */
    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    /** Reports [event], a step of the login, to analytics. */
    fun onEvent(event: app.label.AnalyticsLoggable) {
        app.analytics2.AnalyticsManager.trackEvent(event)
    }
}
