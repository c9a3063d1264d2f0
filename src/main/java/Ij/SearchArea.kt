package Ij

/*
 * The search areas of the map, under the names the area conversion uses.
 */

/** A search area: a polygon or rectangular bounds. */
typealias SearchArea = ad.parcel.ParcelableBase

/** A polygon search area: its points, the zoom level to show it at and an optional tag. */
typealias PolygonArea = ad.parcel.SearchAreaBounds

/**
 * Rectangular bounds from the corner coordinates [x1], [y1], [x2], [y2]; [defaults] tells, bit by
 * bit, which of the other arguments keep their default: bit 4 [padding] (0), bit 5 [zoomLevel] (0,
 * zoom to the bounds) and bit 6 the tag (none).
 */
fun MapBounds(
    x1: Double,
    y1: Double,
    x2: Double,
    y2: Double,
    padding: Int,
    zoomLevel: Float,
    defaults: Int,
): ad.parcel.MapBounds = ad.parcel.MapBounds(
    x1,
    y1,
    x2,
    y2,
    if (defaults and 16 != 0) 0 else padding,
    if (defaults and 32 != 0) 0f else zoomLevel,
    null,
)
