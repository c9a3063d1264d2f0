package navigation

/**
 * Home navigation to the search by travel time: the locality selection for the point to start from.
 */
typealias TravelTimeSearchDestination = GeographicalNavigationPoint
