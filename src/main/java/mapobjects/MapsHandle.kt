package mapobjects

/** An image for a marker, as the maps service knows it. */
typealias MapsHandle = com.google.android.gms.maps.model.BitmapDescriptor
