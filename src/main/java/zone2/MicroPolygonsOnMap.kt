/*
 * Map state that carries the polygons and the set of selected micro zone ids.
 */
package zone2

internal data class MicroPolygonsOnMap(
    override val polygons: List<ZonePolygonWithCheckStatus>,
    val selectedMicroZoneIds: Set<String>,
    override val centerCameraOnPolygons: Boolean,
) : ZoneMapState
