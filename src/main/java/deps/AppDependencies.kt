package deps

import app.config.AppConfig
import it.mivenia.android.presentation.BaseApplication

/**
 * The application-wide dependencies that the component reads directly.
 */
object AppDependencies {

    /** The running application, which the application hands to the service locator when created. */
    @JvmStatic
    val provider: BaseApplication
        get() = app.usecase.AppServiceLocator.provider

    /** The installed configuration of the build. */
    @JvmStatic
    fun environment(): AppConfig = AppConfig.get()
}
