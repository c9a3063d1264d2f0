package profile.webview

import android.webkit.JavascriptInterface
import app.logging2.Logger3

/**
 * Commands implemented with JavaScript interface. See all methods annotated with
 * [JavascriptInterface] which are called by the JavaScript code in the web app.
 *
 * @property savedCallback Callback called when profile has been saved.
 * @property changeEmail Callback called when email has changed.
 * @property changePassword Callback called when password has changed.
 * @property onDeleteAccount Callback called on delete account request.
 */
class ProfileNativeAppCommands(
    private val savedCallback: () -> Unit,
    private val changeEmail: (email: String) -> Unit,
    private val changePassword: (password: String) -> Unit,
    private val onDeleteAccount: () -> Unit,
) {

    @JavascriptInterface
    fun saved() {
        Logger3.debug(TAG, "Called saved on ProfileNativeAppCommands")
        savedCallback.invoke()
    }

    @JavascriptInterface
    fun changeEmail(email: String) {
        Logger3.debug(TAG, "Called changeEmail on ProfileNativeAppCommands")
        changeEmail.invoke(email)
    }

    @JavascriptInterface
    fun changePassword(password: String) {
        Logger3.debug(TAG, "Called changePassword on ProfileNativeAppCommands")
        changePassword.invoke(password)
    }

    @JavascriptInterface
    fun deleteAccount() {
        Logger3.debug(TAG, "Called deleteAccount on ProfileNativeAppCommands")
        onDeleteAccount.invoke()
    }

    companion object {

        // Tag used for logging.
        private const val TAG = "WebViewProfileFragment"
    }
}
