package mapping

import android.content.Context
import app.factory.ChannelFactory
import app.helpers.ApiClients
import app.sync.MapData
import app.usecase.Success
import area.SearchAreaRepository
import core.AppDispatchers
import it.mivenia.android.search.data.entity.Search
import outcome.Outcome
import savedsearches.SavedSearchRepository
import search.repository.SearchRepository

/** The repositories the search results screen builds its view model with. */
object RepositoryModule {

    /** The app's shared HTTP clients and Retrofit adapters. */
    @Suppress("UNUSED_PARAMETER")
    fun apiClient(context: Context): ApiClients = ApiClients

    /**
     * The areas of the searches as drawn on the results map. A search keeps no shape on the
     * device (a drawn area is only named, see geography.DrawnGeography), so the area comes back
     * empty and the map keeps its own camera.
     */
    @Suppress("UNUSED_PARAMETER")
    fun mapRepository(context: Context, dispatchers: AppDispatchers): SearchAreaRepository =
        object : SearchAreaRepository {
            override suspend fun fetchPolygons(search: Search): Outcome<MapData> = Success(MapData())
        }

    /** The searches of the user (the application component's instance). */
    fun searchRepository(context: Context, dispatchers: AppDispatchers): SearchRepository =
        ChannelFactory.createSearchRepository(context, dispatchers)

    /** The searches the user saved, stored through the searches' repository. */
    fun savedSearchRepository(context: Context): SavedSearchRepository =
        SavedSearchRepository(ChannelFactory.createSearchRepository(context, AppDispatchers(20)))
}
