package app.auth.event

/** A map point as the parcelled polygon models hold their vertices. */
typealias MapLatLng = com.google.android.gms.maps.model.LatLng
