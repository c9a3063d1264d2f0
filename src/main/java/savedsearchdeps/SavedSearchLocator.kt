package savedsearchdeps

import android.content.Context
import common.DefaultProvider
import searchdata.SearchRepository

/** The saved searches' services a screen reaches from its context. */
object SavedSearchLocator {

    /** The saved searches of the app of [context]; [dispatchers] is where its work runs. */
    @Suppress("UNUSED_PARAMETER")
    fun repository(context: Context, dispatchers: DefaultProvider): SearchRepository =
        SearchRepository(context.applicationContext)
}
