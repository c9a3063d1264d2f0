package Gj

/**
 * How the user marked the search area on the map: by drawing a polygon (its points are kept
 * apart) or by the visible bounds.
 */
sealed interface AreaSelection

/** The area is the polygon the user drew. */
data object PolygonSelection : AreaSelection

/** The area is the map bounds: the north and south latitudes and the east and west longitudes. */
data class BoundsSelection(
    val north: Double,
    val east: Double,
    val south: Double,
    val west: Double,
) : AreaSelection
