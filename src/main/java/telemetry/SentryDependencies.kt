package telemetry

import app.login2.UserManager

/**
 * What the Sentry event processors read, set by the application when it starts: until then,
 * reading [userManager] throws IllegalStateException, and the events go out without user data.
 */
object SentryDependencies {

    private var manager: UserManager? = null

    /** The app's user manager, the source of the user each event is about. */
    @JvmStatic
    var userManager: UserManager
        get() = checkNotNull(manager) { "The user manager is not set yet" }
        set(value) {
            manager = value
        }
}
