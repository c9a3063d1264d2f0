package navigation

/**
 * Home navigation to where a tap on the home logo leads.
 */
data object LogoDestination
