package navigation

/**
 * Home navigation to the draw-on-map search screen: the map, to draw the area to search in.
 */
typealias DrawSearchDestination = MapNavigationSearchArea
