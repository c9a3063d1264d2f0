package app.locality.flow

import it.mivenia.android.geo.locality.domain.model.Location

/**
 * Writes a location as the "luogo" filter of a search: its "id", its "type" and the "list" that
 * narrows it, in the form [app.map.model2.MapHelper.parseLocation] reads back.
 */
object LocationQueryParams {

    /**
     * The type is "city", "prov", "zones", "point", "area" or "metro"; other types, and a location
     * without a type, give an empty type. The list holds the zone or metro ids joined by ";", the
     * circle of a point as "lat;lng;radius", or the points of an area as "lat;lng" entries joined
     * by "|". For example, a point location gives list "45.4;9.1;500.0".
     */
    fun toQueryMap(location: Location): Map<String, String> {
        val type = when (location.type) {
            Location.Type.CITY -> "city"
            Location.Type.PROVINCE -> "prov"
            Location.Type.ZONES -> "zones"
            Location.Type.POINT -> "point"
            Location.Type.AREA -> "area"
            Location.Type.METRO -> "metro"
            else -> ""
        }
        val list = when (location.type) {
            Location.Type.ZONES -> location.zones?.joinToString(";").orEmpty()
            Location.Type.METRO -> location.metro?.joinToString(";").orEmpty()
            Location.Type.POINT -> location.circle?.let { "${it.latitude};${it.longitude};${it.radius}" }.orEmpty()
            Location.Type.AREA -> location.points?.joinToString("|") { "${it.latitude};${it.longitude}" }.orEmpty()
            else -> ""
        }
        return mapOf(
            Location.ID to location.id,
            Location.TYPE to type,
            Location.LIST to list,
        )
    }
}
