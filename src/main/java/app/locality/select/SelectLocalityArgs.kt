package app.locality.select

import it.mivenia.android.geo.locality.domain.model.Location

/**
 * What the zone selection starts from: the location already chosen, if any, and the type the
 * suggestions are narrowed to (METRO for the metro search mode; null keeps every type).
 */
data class SelectLocalityArgs(
    val location: Location?,
    val type: Location.Type?,
)
