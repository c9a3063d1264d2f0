package geometry

/** A rectangle on the map, from its south-west to its north-east corner. */
typealias GeoBounds = maps.LatLngBox
