package deps

import app.config.AppConfig
import it.mivenia.android.presentation.BaseApplication

/**
 * The application-wide dependencies that the component reads directly.
 */
object AppDependencies {

    /** The running application; set when the application is created. */
    @JvmStatic
    lateinit var provider: BaseApplication

    /** The installed configuration of the build. */
    @JvmStatic
    fun environment(): AppConfig = AppConfig.get()
}
