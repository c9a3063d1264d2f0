package app.navigation

import app.locality.metro.MetroChild

/**
 * Shows the [child] screen of the metro search: its list or its map.
 */
data class ShowFragmentEvent(val child: MetroChild) : NavigationAction
