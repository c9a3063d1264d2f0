package bounds

/** Builds the smallest map bounds that hold every point included. */
typealias BoundsBuilder = com.google.android.gms.maps.model.LatLngBounds.Builder
