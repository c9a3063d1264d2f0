/*
 * Map state that carries the polygons and the set of selected zone ids.
 */
package zone2

internal data class PolygonsOnMap(
    override val polygons: List<ZonePolygonWithCheckStatus>,
    val selectedZoneIds: Set<String>,
    override val centerCameraOnPolygons: Boolean,
) : ZoneMapState
