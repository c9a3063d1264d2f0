package app.callbacks

import android.util.Log
import app.onboarding2.LoginOnboardingFragment

/**
 * A callback of the onboarding's login page that receives an error, chosen by [kind]. Kind 6: the
 * login failed; the failure is logged and the page stays, so the user can try again or skip.
 */
class FragmentActions(private val fragment: LoginOnboardingFragment, private val kind: Int) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (kind) {
            6 -> Log.w(fragment.javaClass.simpleName, "Login from the onboarding failed", error)
            else -> throw IllegalArgumentException("Unknown login page action $kind")
        }
    }
}
