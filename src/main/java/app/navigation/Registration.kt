/*
 * Navigation action for registration, carrying an optional social-login user.
 */
package app.navigation

import app.social.SocialUser

data class Registration(
        val social: SocialUser?
) : NavigationAction
