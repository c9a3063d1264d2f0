package app.data

import android.content.Context
import app.continuations.PageRepository
import app.core.LocalitySuggestionRepo
import app.delegate.BatchSizer
import app.usecase.AppServiceLocator
import repositories.Repositories as AppRepositories

/**
 * Builds the repositories the view model factories of the search screens take, from the
 * application-wide services of [AppServiceLocator].
 */
object Repositories {

    /**
     * The locality suggestions of the search screens: the configured localities, the autosuggest
     * web service and the recent localities. Its data sources run on the standard background
     * dispatcher (a [BatchSizer] built with 20), the same one the callers pass as [dispatchers].
     */
    @JvmStatic
    fun localityRepository(context: Context, dispatchers: BatchSizer): LocalitySuggestionRepo =
        AppServiceLocator.createRepositories(context)

    /** The ads saved in the collections, on the device and on the server; [dispatchers] as above. */
    @JvmStatic
    fun adsRepository(context: Context, dispatchers: BatchSizer): PageRepository =
        AppRepositories.localAdsStore(context)
}
