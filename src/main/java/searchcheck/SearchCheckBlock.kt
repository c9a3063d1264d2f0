package searchcheck

import app.core.FilterCheckRepositories
import app.map.model2.MapHelper
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.data.entity.Search
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The check that [owner] runs off the main thread on [search]: whether its area is one the area
 * checks support, that is a place whose surface they measure (a city's zones, a point, a drawn
 * area or metro stations; not a province, nor a town picked without zones).
 * [continuation] is the caller's, unused here.
 */
class SearchCheckBlock(
    private val owner: FilterCheckRepositories,
    private val search: Search,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Boolean>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Boolean>): Any? {
        val check: suspend () -> Boolean = { isCitySearch(search) }
        return check.startCoroutineUninterceptedOrReturn(completion)
    }

    private fun isCitySearch(search: Search): Boolean =
        search.filters?.get(CITY_KEY) != null && MapHelper.parseLocation(search, null)?.type in MEASURED_PLACES

    companion object {
        /** The filter key of the place a search is on (a city, its zones, a metro line...). */
        const val CITY_KEY = "luogo"

        /** The places whose surface the area checks measure (see app.search.alerts.SearchAreaSurfaces). */
        private val MEASURED_PLACES = setOf(Location.Type.ZONES, Location.Type.POINT, Location.Type.AREA, Location.Type.METRO)
    }
}
