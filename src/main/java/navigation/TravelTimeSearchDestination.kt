package navigation

/**
 * Home navigation to the search by travel time.
 */
data object TravelTimeSearchDestination
