package navigation

/**
 * Home navigation to the search around the user's position, asking for the location permission first when needed.
 */
typealias NearbySearchDestination = ForegroundLocationNavigation
