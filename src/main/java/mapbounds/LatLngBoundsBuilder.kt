package mapbounds

/** Builds the smallest bounds holding the points included, the same as the Maps SDK builder. */
typealias LatLngBoundsBuilder = com.google.android.gms.maps.model.LatLngBounds.Builder
