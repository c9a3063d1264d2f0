package monitoring

import app.login2.UserManager

/**
 * The user manager that Sentry events read the current user from; set when Sentry starts.
 */
object SentryUserState {
    @JvmStatic
    var userManager: UserManager? = null
}
