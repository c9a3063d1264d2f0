package di

import app.usecase.AppServiceLocator
import it.mivenia.android.presentation.BaseApplication

/** Entry to the application-wide dependencies for screens built outside Hilt injection. */
object ServiceLocator {

    /** The running application, which holds the shared repositories; throws before it is set. */
    fun get(): BaseApplication = AppServiceLocator.provider
}
