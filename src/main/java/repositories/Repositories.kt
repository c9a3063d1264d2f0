package repositories

import ad.collection.repository.DiskDataSource
import ad.collection.repository.RenveLioCollectionAdDetailRepository
import ad.collection.repository.RenveLioCollectionCountRepository
import ad.collection.repository.RenveLioCollectionsRepository
import android.content.Context
import app.config.AppConfig
import app.continuations.PageRepository
import app.continuations.RenveLioRepository
import app.di.AppComponent2
import app.di.favoriteDao
import app.di.getInstance
import app.helpers.ApiClients
import collectionsapi.SavedAdsCollectionsService
import components.GeneratedComponentOwner
import dao.SavedAdsCollectionDao_Impl
import it.mivenia.android.database.MiveniaDb
import limits.PageLimit
import search.repository.SearchRepository
import service.SavedAdsCollectionAdDetailCrossRefService

/**
 * The repositories the application builds for its background work, before injection reaches
 * the workers: the saved searches and the two sides (on the device and on the server) of the
 * saved-ads collections.
 */
object Repositories {

    /** The app's configuration, set by the application at start. */
    @JvmStatic
    lateinit var config: AppConfig

    /**
     * The saved searches, the application component's instance. The searches are synced whole,
     * so [pageLimit] (the page size the application passes) is not read.
     */
    @JvmStatic
    fun searchRepository(context: Context, pageLimit: PageLimit): SearchRepository =
        component(context).provideSyncService()

    /**
     * The saved ads of the collections as stored on the device, with the server's list of them
     * to page through.
     */
    @JvmStatic
    fun localAdsStore(context: Context): PageRepository {
        val database = MiveniaDb.getInstance(context)
        val crossRefService = ApiClients.retrofit().create(SavedAdsCollectionAdDetailCrossRefService::class.java)
        return PageRepository(DiskDataSource(database.favoriteDao()), RenveLioCollectionAdDetailRepository(crossRefService))
    }

    /** The collections themselves: the device's table and the server's collections service. */
    @JvmStatic
    fun remoteAdsStore(context: Context): RenveLioRepository {
        val database = MiveniaDb.getInstance(context)
        val collectionsService = ApiClients.retrofit().create(SavedAdsCollectionsService::class.java)
        return RenveLioRepository(
            RenveLioCollectionCountRepository(SavedAdsCollectionDao_Impl(database)),
            RenveLioCollectionsRepository(collectionsService)
        )
    }

    private fun component(context: Context): AppComponent2 =
        (context.applicationContext as GeneratedComponentOwner).generatedComponent() as AppComponent2
}
