package di

import app.usecase.AppServiceLocator
import it.mivenia.android.presentation.BaseApplication

/** Entry to the application-wide dependencies for screens built outside Hilt injection. */
object ServiceLocator {

    /** The running application, which holds the shared repositories; throws before it is set. */
    fun get(): BaseApplication = AppServiceLocator.provider

    /** Same as [get]. */
    val provider: BaseApplication
        get() = get()

    /**
     * The app's settings, as the feature switch or settings reader the caller asks for (both are
     * the same settings object).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> settings(): T = settings.AppSettings as T
}
