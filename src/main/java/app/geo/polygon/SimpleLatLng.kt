package app.geo.polygon

/** A point of a polygon, [it.mivenia.android.mobileservices.maps.model.LatLng]. */
typealias SimpleLatLng = it.mivenia.android.mobileservices.maps.model.LatLng
