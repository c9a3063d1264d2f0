package mapping

import android.content.Context
import app.factory.ChannelFactory
import app.helpers.ApiClients
import area.SearchAreaRepository
import area.SearchAreaShapes
import core.AppDispatchers
import savedsearches.SavedSearchRepository
import search.repository.SearchRepository

/** The repositories the search results screen builds its view model with. */
object RepositoryModule {

    /** The app's shared HTTP clients and Retrofit adapters. */
    @Suppress("UNUSED_PARAMETER")
    fun apiClient(context: Context): ApiClients = ApiClients

    /** The areas of the searches as drawn on the results map, where its camera moves. */
    @Suppress("UNUSED_PARAMETER")
    fun mapRepository(context: Context, dispatchers: AppDispatchers): SearchAreaRepository = SearchAreaShapes()

    /** The searches of the user (the application component's instance). */
    fun searchRepository(context: Context, dispatchers: AppDispatchers): SearchRepository =
        ChannelFactory.createSearchRepository(context, dispatchers)

    /** The searches the user saved, stored through the searches' repository. */
    fun savedSearchRepository(context: Context): SavedSearchRepository =
        SavedSearchRepository(ChannelFactory.createSearchRepository(context, AppDispatchers(20)))
}
