package searcharea

import com.google.android.gms.maps.model.LatLng
import it.mivenia.android.search.data.entity.Search

/**
 * The area a search covers, as found for it: its [name] and the point the map centres on
 * ([location]), null when the area has no place on the map.
 */
data class SearchArea(val name: String?, val location: LatLng?)

/**
 * Finds the area of a search; null when the search has none.
 */
fun interface SearchAreaSource {
    suspend fun findArea(search: Search): SearchArea?
}
