package navigation

/** The presenter's name for an entry of the ad detail back stack. */
typealias AdBackStackEntry = BackStackEntry
