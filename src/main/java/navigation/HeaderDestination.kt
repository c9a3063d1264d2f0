package navigation

/**
 * Home navigation to where the home header action leads.
 */
data object HeaderDestination
