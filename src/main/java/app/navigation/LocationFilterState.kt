/*
 * Immutable navigation action that pairs a location with a map camera position; toString labels it
 * "Filters".
 */
package app.navigation

import it.mivenia.android.geo.locality.domain.model.Location
import mapmodel.LatLngZoom

data class LocationFilterState(
    val location: Location,
    val cameraPosition: LatLngZoom
) : NavigationAction {

    override fun toString(): String =
        "Filters(location=" + location + ", cameraPosition=" + cameraPosition + ")"
}
