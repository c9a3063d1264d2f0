// Stand-in for the Google One Tap sign-in flow, whose credential servers cannot be reached here:
// it never finds a saved credential, so no sign-in is offered and the screen behaves as for a
// user without saved accounts.
package app.login.onetap

import android.app.Activity
import app.analytics2.EntryPoint

/** Offers the user's saved Google credentials for sign-in (none in this stand-in). */
class OneTapSignInHelper(
    val profileRepository: Any?,
    val holder: Any?,
    val repository: Any?,
    val credentialAction: Any?,
    val accountManager: Any?,
    val fragment: Any?,
    val accountService: Any?,
    val appConfig: Any?,
    val entryPoint: EntryPoint?,
) {
    /** Asks for the saved credentials usable from [activity]; none are found, so nothing is shown. */
    fun getCredentialRequest(activity: Activity) {
    }

    /** The client that launches the sign-in prompt from an activity. */
    val credentialClient: CredentialClient = CredentialClient()

    /** Launches the one-tap prompt: it runs [onSignIn], which asks for the saved credentials. */
    class CredentialClient {
        suspend fun signIn(activity: Activity, onSignIn: () -> Unit) {
            onSignIn()
        }
    }
}
