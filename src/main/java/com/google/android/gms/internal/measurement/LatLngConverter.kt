package com.google.android.gms.internal.measurement

import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * Converts the app's map coordinates for the maps SDK.
 */
object LatLngConverter {

    /** [latLng] as the maps SDK's coordinate, with the same latitude and longitude. */
    @JvmStatic
    fun toGoogleLatLng(latLng: LatLng): com.google.android.gms.maps.model.LatLng = T1_2.y(latLng)
}
