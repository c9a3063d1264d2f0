package maps

import it.mivenia.android.mobileservices.maps.model.LatLng

/** This app map point as a Google Maps point. */
fun LatLng.toGoogleLatLng(): com.google.android.gms.maps.model.LatLng =
    com.google.android.gms.maps.model.LatLng(latitude, longitude)

/** A Google Maps point (as [CameraPositionWrapper.target] already holds) stays as it is. */
fun com.google.android.gms.maps.model.LatLng.toGoogleLatLng(): com.google.android.gms.maps.model.LatLng = this
