/*
 * Immutable navigation action that carries a location and a map camera position; its toString
 * labels it "BackWithLocation".
 */
package app.navigation

import it.mivenia.android.geo.locality.domain.model.Location
import mapmodel.LatLngZoom

data class BackWithLocation2(
        val location: Location,
        val cameraPosition: LatLngZoom
) : NavigationAction {

    override fun toString(): String =
            "BackWithLocation(location=" + location + ", cameraPosition=" + cameraPosition + ")"
}
