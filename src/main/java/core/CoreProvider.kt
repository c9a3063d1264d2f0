package core

import app.config.AppConfig
import app.usecase.AppServiceLocator
import it.mivenia.android.presentation.BaseApplication

/**
 * The core services as the view model factories read them; everything comes from
 * [AppServiceLocator], so the same application and configuration are seen everywhere.
 */
object CoreProvider {

    /** The running application. */
    val provider: BaseApplication
        get() = AppServiceLocator.provider

    /** The installed configuration. */
    fun config(): AppConfig = AppServiceLocator.config

    /** Runs the application start-up if it has not run yet. */
    fun ensureInitialized() {
        AppServiceLocator.ensureInitialized()
    }
}
