package app.bridge

import kotlinx.parcelize.Parcelize

/**
 * Zoom level of the locality map that shows a region.
 */
@Parcelize
object RegionZone : StationFilter()
