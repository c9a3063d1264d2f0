package maps

/** A point of a shape drawn on the map, in the app's own coordinate type. */
typealias Coordinate = it.mivenia.android.mobileservices.maps.model.LatLng
