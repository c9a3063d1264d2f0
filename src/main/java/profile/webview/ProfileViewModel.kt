package profile.webview

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.DevicePushManager
import app.account.IdUseCase
import app.account.SessionRequestRunner
import app.account.UserLogoutUseCase
import app.di.AppComponent2
import app.di.Schedulers
import app.helpers.ApiClients
import components.GeneratedComponentOwner
import io.sentry.internal.debugmeta.c_2
import startup.ContextProviders
import app.analytics2.EventBus
import app.login2.UserManager
import app.settings.AdUseCase
import bm.C0
import bm.MutableStateC0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The state of the profile web page screen: what the page last asked for, whether a logout is
 * running and whether it failed. The user's cached data is updated through [userManager] when the
 * page changes the email or password.
 *
 * @property idUseCase Logs the current user out.
 * @property userInfoUseCase The current user's info.
 */
class ProfileViewModel(
    val idUseCase: IdUseCase,
    val userManager: UserManager,
    val userInfoUseCase: AdUseCase,
) : ViewModel() {

    /**
     * The view model of the profile web page screen, built from [application]: the collaborators
     * come from the application's singleton component.
     */
    constructor(application: Application) : this(
        application,
        (application as GeneratedComponentOwner).generatedComponent() as AppComponent2,
    )

    private constructor(application: Application, component: AppComponent2) :
        this(application, component, component.provideRepository())

    private constructor(application: Application, component: AppComponent2, userManager: UserManager) : this(
        UserLogoutUseCase(
            Schedulers(),
            null,
            ContextProviders.provide(application),
            userManager,
            SessionRequestRunner(
                ApiClients.getRetrofit().create(accountapi.AccountApi::class.java),
                c_2(application),
            ),
            application.contentResolver,
            DevicePushManager(application),
            emptyList(),
        ),
        userManager,
        component.provideFeatureRouter(),
    ) {
        this.application = application
    }

    /** The application the clipboard is reached through; null when built from the collaborators. */
    private var application: Application? = null

    /** The address of the profile page shown, the one [copyUrl] copies; null while unknown. */
    var pageUrl: String? = null

    /** Where the logout is announced to analytics. */
    val logoutEvents: EventBus
        get() = EventBus

    /** What the page last asked the app to do; [LogoutEvent] once the user is logged out. */
    val successEvent = MutableStateFlow<WebViewUiState>(ProfilePageShown)

    /** Whether the screen tells that the page address was copied; reset when the screen pauses. */
    val isToastVisible = MutableStateFlow(false)

    /** Whether a logout is running. */
    val loadingState = MutableStateFlow(false)

    /** Whether the last logout failed; the screen sets it back to false once it showed the error. */
    val errorEvent: C0 = MutableStateC0(MutableStateFlow<Any?>(false))

    /** Same as [errorEvent], as the screen resets it. */
    val eventFlow: C0
        get() = errorEvent

    /** The screen state, built again each time one of its parts changes. */
    val uiStateHolder: Flow<WebViewProfileUiState> =
        combine(successEvent, loadingState, errorEvent) { uiState, isLoading, isError ->
            UiStateFactory(uiState, isLoading, isError == true)
        }

    /**
     * Logs the user out, as when the page deleted the account; see [profileRefreshCoroutine].
     * Launched in viewModelScope, so it stops when the screen is gone for good.
     */
    fun logout() {
        loadingState.value = true
        viewModelScope.launch { profileRefreshCoroutine(this@ProfileViewModel) }
    }

    /**
     * Copies the page address ([pageUrl]) to the clipboard and lets the screen tell so through
     * [isToastVisible]; nothing is copied or told while the address is unknown.
     */
    fun copyUrl() {
        val url = pageUrl ?: return
        val clipboard = application?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("url", url))
        isToastVisible.value = true
    }
}
