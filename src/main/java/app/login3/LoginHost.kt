package app.login3

import app.auth.event.AuthProvider

/**
 * Activity hosting the email login.
 */
interface LoginHost {

    fun onLoginStarted()

    /** The user asked to sign in, or to sign up when [isSignup], with [provider]. */
    fun onSignInRequested(isSignup: Boolean, provider: AuthProvider)

    fun onLoginFinished()
}
