package app.login3

import app.auth.event.AuthProvider
import app.social.SocialUser

/**
 * Callbacks of the login activity, called by its fragments.
 */
interface LoginCallbacks {

    /** The login ended, with [success], through [signInMethod]. */
    fun onLoginSuccess(success: Boolean, signInMethod: AuthProvider?)

    /** The user chose the social account [socialUser]. */
    fun onUserSelected(socialUser: SocialUser?)

    fun showEmailFragment()

    fun handleBack()

    fun openWebPage()

    fun openWebPageSecondary()

    fun openWebPageTertiary()

    fun onBackFromFragment()
}
