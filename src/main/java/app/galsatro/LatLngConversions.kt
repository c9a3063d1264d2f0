package app.galsatro

import app.map.model.CoordinatesUiModel
import com.google.android.gms.maps.model.LatLngBounds
import it.mivenia.android.mobileservices.maps.model.LatLng

/** These coordinates as an app map point. */
fun CoordinatesUiModel.toLatLng(): LatLng = LatLng(latitude, longitude)

/** This app map point as a Google Maps point. */
fun LatLng.toGoogleLatLng(): com.google.android.gms.maps.model.LatLng =
    com.google.android.gms.maps.model.LatLng(latitude, longitude)

/** This Google Maps point as an app map point. */
fun com.google.android.gms.maps.model.LatLng.toAppLatLng(): LatLng = LatLng(latitude, longitude)

/** These bounds as Google Maps bounds: the ones they were built from, else built from the corners. */
fun MapLatLngBounds.toGoogleLatLngBounds(): LatLngBounds =
    googleBounds ?: LatLngBounds(southwest.toGoogleLatLng(), northeast.toGoogleLatLng())
