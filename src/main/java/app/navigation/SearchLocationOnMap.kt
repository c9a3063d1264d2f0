/*
 * Navigation action with a location type, an optional map camera position and whether the search
 * is saved.
 */
package app.navigation

import it.mivenia.android.geo.locality.domain.model.Location
import maps.CameraPositionWrapper

data class SearchLocationOnMap(
        val locationType: Location.Type,
        val cameraPosition: CameraPositionWrapper?,
        val isSavedSearch: Boolean) : NavigationAction
