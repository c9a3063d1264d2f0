package markers

/**
 * A marker shown on a map.
 */
typealias MapMarker = maps.MapMarker
