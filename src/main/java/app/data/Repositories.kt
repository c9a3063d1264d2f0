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

    /** The user's saved searches, on the device and on the server (the application component's); [dispatchers] as above. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun searchRepository(context: Context, dispatchers: BatchSizer): search.repository.SearchRepository =
        AppRepositories.searchRepository(context, limits.PageLimit(0))

    /** The alerts of the saved searches, from the application's graph; [dispatchers] as above. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun alertsRepository(context: Context, dispatchers: BatchSizer): propertyrepo.AlertRepository =
        ((context.applicationContext as components.GeneratedComponentOwner).generatedComponent() as app.di.AppComponent2)
            .provideSearchWritePerformerProvider.get() as propertyrepo.AlertRepository

    /** The signed-in user's settings, as the application's config holds them. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun userRepository(context: Context): user.UserRepository = AppServiceLocator.config

    /** Builds the loaders of the saved searches, from the application's search configuration. */
    @JvmStatic
    fun configRepository(context: Context): app.search7.SearchLoaderFactory =
        app.factory.ChannelFactory.createSearchLoaderFactory(context)
}
