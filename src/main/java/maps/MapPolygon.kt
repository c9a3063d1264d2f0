package maps

/** A polygon drawn on the map, under the name the map screens use. */
typealias MapPolygon = mapmodel.MapPolygon
