package app.advertiser

import app.mapdraw2.Args
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.mobileservices.maps.model.LatLng
import mapmodel.LatLngZoom

/*
 * The draw-on-map screen's arguments under the names its view model's creation callback reads.
 */

/** Where the camera opens, null when the screen starts from the user's location. */
internal val Args.filters: LatLngZoom?
    get() = cameraPosition

/** The points of the location's drawn area, null when it has none. */
internal fun Location.toAreaList(): List<LatLng>? = points
