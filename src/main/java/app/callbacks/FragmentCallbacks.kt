package app.callbacks

import app.onboarding2.LoginOnboardingFragment

/**
 * A no-argument callback of the onboarding's login page, chosen by [kind]. Kind 4: the login was
 * closed without signing in, so the onboarding moves on to its next page.
 */
class FragmentCallbacks(private val fragment: LoginOnboardingFragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            4 -> fragment.authViewModel.nextPage()
            else -> throw IllegalArgumentException("Unknown login page callback $kind")
        }
    }
}
