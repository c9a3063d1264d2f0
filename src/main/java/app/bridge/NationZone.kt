package app.bridge

import kotlinx.parcelize.Parcelize

/**
 * Zoom level of the locality map that shows the whole country.
 */
@Parcelize
object NationZone : StationFilter()
