package app.geo

import it.mivenia.android.geo.locality.domain.model.Location

/** Reads the zones chosen in a location, as the zone selection screens pass them on. */
class ZoneMapper {

    /** The ids of the zones chosen in [location]; empty when none are chosen or there is no location. */
    fun zoneIds(location: Location?): ArrayList<String> = ArrayList(location?.zones.orEmpty())

    /** The ids of the metro stations chosen in [location]; empty when none are chosen. */
    fun metroIds(location: Location?): ArrayList<String> = ArrayList(location?.metro.orEmpty())
}
