/*
 * Finishes a sign-in with credentials. helper.login turns the result into Success or ErrorState,
 * which then becomes a profile-completion request, a sync, the registration screen or the generic
 * error. busyFlag stays locked for the whole run and is unlocked in finally, even when login
 * throws.
 */
package app.main

import auth3.Credentials
import it.mivenia.android.GenericCredentialException
import it.mivenia.android.SignInCanceledException
import it.mivenia.android.profile.data.UserNotRegisteredError
import ad.marker.EmailItem
import result.ErrorState
import result.Result
import app.usecase.Success
import app.navigation.ProfileAction
import app.navigation.Registration

internal suspend fun MainViewModel.signInCompletion(result: Result<Credentials>) {
    busyFlag.lock()
    try {
    val logInResult = helper.login(result)

    if (logInResult is Success) {
        val profileCompletionAction = logInResult.value
        // A success holding an EmailItem whose data hasB2b asks for the profile to be completed
        // instead of syncing. Any other success schedules a sync with both flags true.
        if (profileCompletionAction is EmailItem && profileCompletionAction.data.hasB2b()) {
            sendAction(ProfileAction.COMPLETE)
        } else {
            syncScheduler.scheduleSync(true, true)
        }
    }

    if (logInResult is ErrorState) {
        val err = logInResult.exception
        if (err is UserNotRegisteredError) {
            this.sendAction(Registration(err.socialLoginModel.socialUser))
        } else if (err !is SignInCanceledException && err !is GenericCredentialException) {
            errorStateFlow.value = GenericError
        }
    }
    } finally {
        busyFlag.unlock()
    }
}
