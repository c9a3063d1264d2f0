package app.bridge

import kotlinx.parcelize.Parcelize

/**
 * Zoom level of the locality map that shows the metro stations.
 */
@Parcelize
object MetroZone : StationFilter()
