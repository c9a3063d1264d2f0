package zone2

import app.geo.polygon.MultiPolygonModel

/**
 * A zone's polygons on the map and whether the zone is checked.
 */
internal data class ZonePolygonWithCheckStatus(
    val polygon: MultiPolygonModel,
    val isChecked: Boolean
)
