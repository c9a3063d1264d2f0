package maps

/** Told when a marker of a Google map is tapped; true consumes the tap. */
typealias MarkerClickListener = com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
