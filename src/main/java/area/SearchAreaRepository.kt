package area

import app.sync.MapData
import it.mivenia.android.search.data.entity.Search
import outcome.Outcome

/**
 * The area a search covers, as the server draws it.
 */
interface SearchAreaRepository {

    /** The polygons (or the circle) of the place [search] looks in, with the bounds to show them. */
    suspend fun fetchPolygons(search: Search): Outcome<MapData>
}
