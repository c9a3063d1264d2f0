package locator

import android.content.Context

/** Gives the remote data sources the application context their API clients and caches live in. */
class ApiClientProvider(context: Context) {

    /** The application context of the context it was made with. */
    @JvmField
    val context: Context = context.applicationContext
}
