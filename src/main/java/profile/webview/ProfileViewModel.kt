package profile.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.IdUseCase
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
}
