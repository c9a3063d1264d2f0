package routing

/**
 * Navigation that switches the bottom bar tab instead of pushing a screen.
 */
data object TabDestination
