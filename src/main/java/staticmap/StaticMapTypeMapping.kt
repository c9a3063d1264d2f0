package staticmap

/**
 * The switch map of location types the static map URL builder reads: CITY, ZONES and METRO are
 * cases 1 to 3 (locality maps), POINT and AREA cases 4 and 5 (drawn maps).
 */
typealias StaticMapTypeMapping = app.mapsize.LocationTypeMapping
