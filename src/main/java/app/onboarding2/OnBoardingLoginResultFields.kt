package app.onboarding2

import app.auth.event.AuthProvider
import app.login3.OnBoardingLoginResultOutput
import app.social.SocialUser

/*
 * What the onboarding's login page reads from the login's result.
 */

/**
 * The social account to continue the login with: the login activity returns none (it finishes
 * the social login itself), so it is always null.
 */
val OnBoardingLoginResultOutput.user: SocialUser?
    get() = null

/** The method the user signed in with; null when the user came back without logging in. */
val OnBoardingLoginResultOutput.authProvider: AuthProvider?
    get() = if (isLoggedIn) signInMethod else null
