package app.navigation

import it.mivenia.android.geo.locality.domain.model.Location
import mapmodel.LatLngZoom

/**
 *  incapsulate info to pass back a location and camera position
 */
data class BackWithLocation(val location: Location, val cameraPosition: LatLngZoom) : NavigationAction
