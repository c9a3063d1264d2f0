package services

import android.content.Context
import app.search4.AppServices

/** The services of the application, found from a context. */
object ServiceLocator {

    /** The services kept with the application context of [context]. */
    fun obtain(context: Context): AppServices = AppServices(context.applicationContext, 0)
}
