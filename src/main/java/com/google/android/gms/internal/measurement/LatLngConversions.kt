package com.google.android.gms.internal.measurement

import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * This point as the maps SDK's coordinate.
 */
fun LatLng.toLatLng(): com.google.android.gms.maps.model.LatLng = T1_2.y(this)
