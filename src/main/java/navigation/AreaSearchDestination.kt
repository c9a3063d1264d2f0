package navigation

/**
 * Home navigation to the search by area (town or zone) screen.
 */
data object AreaSearchDestination
