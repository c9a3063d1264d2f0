package startup

import app.usecase.AppServiceLocator

/**
 * Makes sure the app's start-up has run before a dependency that needs it is built.
 */
object AppStartup {

    /** Fails early when the service locator, filled at start-up, has no configuration yet. */
    @JvmStatic
    fun ensureStarted() {
        AppServiceLocator.config
    }
}
