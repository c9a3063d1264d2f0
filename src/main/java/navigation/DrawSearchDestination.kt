package navigation

/**
 * Home navigation to the draw-on-map search screen.
 */
data object DrawSearchDestination
