package navigation

/**
 * Home navigation to the search around the user's position.
 */
data object NearbySearchDestination
