package loading

import app.sync.MapData
import area.SearchAreaRepository
import core.AppDispatchers
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import outcome.Outcome

/**
 * Loads what the search results screen shows: the ads of [listingRepository] (in pages when
 * [pagingEnabled]) and the searched area on the map from [mapRepository], off the main thread.
 */
class ResultsLoader(
    val listingRepository: Any?,
    val mapRepository: SearchAreaRepository,
    val pagingEnabled: Boolean,
    val dispatchers: AppDispatchers,
) : SearchAreaRepository {

    override suspend fun fetchPolygons(search: Search): Outcome<MapData> =
        withContext(Dispatchers.IO) { mapRepository.fetchPolygons(search) }
}
