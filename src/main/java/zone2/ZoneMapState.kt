package zone2

/**
 * What the zone map draws: the polygons of the current layer and whether the camera is moved to
 * show them.
 */
internal sealed interface ZoneMapState {

    val polygons: List<ZonePolygonWithCheckStatus>

    val centerCameraOnPolygons: Boolean
}
