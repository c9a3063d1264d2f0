package core

import app.config.AppConfig
import app.usecase.AppServiceLocator
import it.mivenia.android.presentation.BaseApplication
import java.util.Date

/**
 * The application-wide providers the view model factories take their services from; everything
 * comes from [AppServiceLocator], as in [CoreProvider].
 */
object AppProvider {

    /** The running application. */
    val provider: BaseApplication
        get() = AppServiceLocator.provider

    /** The installed configuration. */
    fun config(): AppConfig = AppServiceLocator.config

    /** The wall clock: the current time in milliseconds since the epoch. */
    fun clock(): () -> Long = System::currentTimeMillis

    /** The current date, read anew on each call of the returned function. */
    fun dateProvider(): () -> Date = { Date() }
}
