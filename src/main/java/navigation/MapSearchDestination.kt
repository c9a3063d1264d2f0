package navigation

/**
 * Home navigation to the map search screen: the map, to search around a point.
 */
typealias MapSearchDestination = MapNavigation
