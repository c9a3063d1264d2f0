/*
 * Pairs a location with a search row as one SaveSearchState value.
 */
package app.savesearch

import search.SearchRow
import it.mivenia.android.geo.locality.domain.model.Location

data class ActiveSearchState(
    val location: Location,
    val rowSearch: SearchRow
) : SaveSearchState {
    /**
     * Labels the printed form Active.
     */
    override fun toString(): String = "Active(location=$location, rowSearch=$rowSearch)"
}
