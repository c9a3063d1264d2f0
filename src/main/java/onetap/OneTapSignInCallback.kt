package onetap

import android.app.Activity
import app.login.onetap.OneTapSignInHelper

/**
 * The action the one-tap prompt runs once the credential client is ready: it asks [helper] for
 * the saved credentials usable from [activity], so the sign-in sheet can be offered. [kind] is
 * the case index of the bound call (0: the credential request).
 */
class OneTapSignInCallback(
    val kind: Int,
    val helper: OneTapSignInHelper,
    val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> helper.getCredentialRequest(activity)
            else -> throw IllegalStateException("Unknown one-tap sign-in call $kind")
        }
    }
}
