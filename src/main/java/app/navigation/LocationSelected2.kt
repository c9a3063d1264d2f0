package app.navigation

import it.mivenia.android.geo.locality.domain.model.Location

/**
 * Action used when a location is selected
 *
 * @param location the [Location] object selected
 *
 * @see NavigationAction
 */
data class LocationSelected2(
    val location: Location
) : NavigationAction {
    /**
     * The log text names LocationSelected without the 2, so log output reads the same as
     * LocationSelected.
     */
    override fun toString(): String = "LocationSelected(location=$location)"
}
