package app.login3

import app.auth.event.AuthProvider

/**
 * Result of the login opened from the onboarding.
 *
 * @param isLoggedIn whether the user logged in
 * @param isEmailChoice whether the user chose to log in with the email
 * @param signInMethod the method used to sign in
 */
data class OnBoardingLoginResultOutput(
    val isLoggedIn: Boolean,
    val isEmailChoice: Boolean,
    val signInMethod: AuthProvider,
)
