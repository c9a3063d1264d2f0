/*
 * Navigation action carrying only the currently visible metro child.
 */
package app.navigation

import app.locality.metro.MetroChild

data class ToggleListMapDestination(
    val currentVisibleMetroChild: MetroChild,

    ) : NavigationAction
