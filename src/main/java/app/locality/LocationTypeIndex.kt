package app.locality

/**
 * The switch map of location types the search screen reads: CITY, ZONES and METRO are cases 1 to
 * 3, POINT and AREA cases 4 and 5.
 */
typealias LocationTypeIndex = app.mapsize.LocationTypeMapping
