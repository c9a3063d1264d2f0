package provider

import app.config.AppConfig
import app.usecase.AppServiceLocator
import it.mivenia.android.presentation.BaseApplication

/**
 * The application and its configuration as the home screen reads them: the same ones that
 * [AppServiceLocator] holds, so both throw until the application has set them.
 */
object AppProvider {

    /** The running application. */
    @JvmStatic
    val provider: BaseApplication
        get() = AppServiceLocator.provider

    /** The application configuration. */
    @JvmStatic
    fun configuration(): AppConfig = AppServiceLocator.config
}
