package app.bridge

import kotlinx.parcelize.Parcelize

/**
 * Zoom level of the locality map that shows a city, where the metro stations are shown.
 */
@Parcelize
object CityZone : StationFilter()
