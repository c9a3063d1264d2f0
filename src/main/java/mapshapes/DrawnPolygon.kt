package mapshapes

/**
 * A polygon drawn on a Google map, under the name the map callbacks import: the zone lookup reads
 * its map [mapsgoogle.MapPolygon.polygon] (visibility) and its outline; same as [mapsgoogle.MapPolygon].
 */
typealias DrawnPolygon = mapsgoogle.MapPolygon
