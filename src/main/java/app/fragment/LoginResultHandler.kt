/*
 * Handles the login activity's result. With id 0, a successful login is forwarded to the pending
 * LoginState callback. With any other id, a successful result clears the list's selection.
 */
package app.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class LoginResultHandler(private val fragment: ComposeFragment, private val id: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (id == 0) {
            // -1 is Activity.RESULT_OK; any other result code changes nothing.
            if (result.resultCode == -1) {
                val loginState = fragment.loginState
                if (loginState.awaitingLogin) {
                    loginState.onLoginResult.invoke(true)
                }
                // Cleared so that a later result does not fire the callback a second time.
                loginState.awaitingLogin = false
            }
        } else if (result.resultCode == -1) {
            fragment.viewModel.clearSelection()
        }
    }
}
