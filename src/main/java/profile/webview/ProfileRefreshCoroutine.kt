/*
 * Runs the id use case for the current user's id. On success it posts a logout event and marks
 * success, on error it logs and marks error, and then it clears the loading flag.
 */
package profile.webview

import app.logging2.Logger3
import app.usecase.ErrorState
import app.usecase.Success
import menu.UserLogoutEvent

suspend fun profileRefreshCoroutine(self: ProfileViewModel) {
    val idUseCase = self.idUseCase
    val uid = self.userInfoUseCase.getUserInfo().id
    val result = idUseCase.execute(uid)

    if (result is Success) {
        self.logoutEvents.post(UserLogoutEvent.USER_LOGOUT)
        self.successEvent.value = BooleanProvider
    }

    if (result is ErrorState) {
        Logger3.exception("WebViewProfileViewModel", result.exception)
        self.errorEvent.value = true
    }
    self.loadingState.value = false
}
