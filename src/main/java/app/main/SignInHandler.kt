/*
 * Signs in the user that appConfig.currentUser reports, through bottomBarGroup.login. On success
 * it schedules a sync. On failure it publishes an Error on loginResultFlow and may call
 * idUseCase.setDefault with the pending id.
 */
package app.main

import it.mivenia.android.profile.data.EmailPendingError
import it.mivenia.android.profile.data.InvalidLoginError
import it.mivenia.android.profile.data.UserNotRegisteredError
import result.ErrorState
import app.usecase.Success
import app.navigation.AuthenticationFailed
import app.navigation.EmailPending

internal suspend fun MainViewModel.performSignIn() {
    val pendingUserId = appConfig.currentUser()
    // A cancelled pending user stops the sign-in before any login attempt or state change.
    if (pendingUserId.isCancelled) return

    when (val result = bottomBarGroup.login(pendingUserId.userId)) {
        is Success -> {
            // Only the first sign-in after launch passes true as the second sync flag; clearing
            // isFirstLaunch makes every later sign-in pass false.
            if (isFirstLaunch) {
                syncScheduler.scheduleSync(true, true)
                isFirstLaunch = false
            } else syncScheduler.scheduleSync(true, false)
        }
        is ErrorState -> {
            // EmailPendingError gets the emailPending message, and every other error gets
            // authenticationFailed.
            val isForEmailPending = result.exception is EmailPendingError
            val uiAction =
                if (isForEmailPending) Error(
                    EmailPending.emailPending
                ) else Error(
                    AuthenticationFailed.authenticationFailed
                )
            loginResultFlow.value = uiAction
            // Invalid login, an unregistered user and a pending email call idUseCase.setDefault
            // with the pending id; any other failure only shows the message.
            if (result.exception is InvalidLoginError ||
                result.exception is UserNotRegisteredError ||
                isForEmailPending) {
                idUseCase.setDefault(pendingUserId.userId)
            }
        }
        else -> {}
    }

}
