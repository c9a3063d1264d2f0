/*
 * Marker value holding a Location together with a SearchRow.
 */
package app.actions

import it.mivenia.android.geo.locality.domain.model.Location
import search.SearchRow

data class Active(val location: Location, val rowSearch: SearchRow) : Marker
