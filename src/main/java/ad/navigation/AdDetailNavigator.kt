package ad.navigation

import navigation.AdNavigator

/** The navigator of the ad detail screen: closes the detail or opens another ad. */
typealias AdDetailNavigator = AdNavigator
