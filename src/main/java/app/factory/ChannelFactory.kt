package app.factory

import android.content.Context
import app.continuations.PageRepository
import app.continuations.RenveLioRepository
import limits.PageLimit
import repositories.Repositories
import search.repository.SearchRepository

/** The repositories the listing screens build their view models with. */
object ChannelFactory {

    /** The saved ads of the collections as stored on the device, with the server's list of them to page through. */
    @JvmStatic
    fun pageRepository(context: Context): PageRepository = Repositories.localAdsStore(context)

    /** The collections of saved ads: the device's table and the server's collections service. */
    @JvmStatic
    fun renveLioRepository(context: Context): RenveLioRepository = Repositories.remoteAdsStore(context)

    /**
     * The saved searches (the application component's instance), as the map of saved ads reads
     * its user info with them; the searches are synced whole, so [batchSizer] is not read.
     */
    @JvmStatic
    fun adImpressionRepository(context: Context, @Suppress("UNUSED_PARAMETER") batchSizer: app.delegate.BatchSizer): SearchRepository =
        Repositories.searchRepository(context, PageLimit(0))

    /**
     * The saved searches the saved searches list reads and edits (the application component's
     * instance); the searches are synced whole, so [batchSizer] is not read.
     */
    @JvmStatic
    fun createSearchRepository(context: Context, @Suppress("UNUSED_PARAMETER") batchSizer: app.delegate.BatchSizer): SearchRepository =
        Repositories.searchRepository(context, PageLimit(0))

    /**
     * The search loaders of the saved searches list, built as the app component builds them: the
     * filter environments, the session helper and the user manager of the application.
     */
    /** The search name formatter of the application ("search of" labels), as the search loaders use it. */
    @JvmStatic
    fun createTypedHelper(context: Context): app.shared.TypedHelper =
        app.shared.TypedHelper(context.applicationContext, 25)

    /**
     * The device's location, as the save search sheet reads it; located one request at a time,
     * so [batchSizer] is not read.
     */
    @JvmStatic
    fun createLocationRepository(context: Context, @Suppress("UNUSED_PARAMETER") batchSizer: app.delegate.BatchSizer): location.LocationRepository =
        location.LocationRepository(context.applicationContext, dispatchers.DispatchersProvider(20))

    @JvmStatic
    fun createSearchLoaderFactory(context: Context): app.search7.SearchLoaderFactory =
        app.search7.SearchLoaderFactory(
            search2.SearchComponentFactory(context.applicationContext),
            app.shared.TypedHelper(app.usecase.AppServiceLocator.application(), 25),
            app.login2.UserManager(context.applicationContext),
        )
}
