/*
 * Navigation action with a non-null location; its toString prints the LocationSelected name
 * instead.
 */
package app.navigation

import it.mivenia.android.geo.locality.domain.model.Location

data class LocationSelection(
        val location: Location
) : NavigationAction {
    override fun toString(): String {
        return "LocationSelected(location=$location)"
    }
}
