package navigation

/**
 * Home navigation to the map search screen.
 */
data object MapSearchDestination
