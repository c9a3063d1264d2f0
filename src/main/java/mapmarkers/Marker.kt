package mapmarkers

/** A marker drawn on a Google map. */
typealias Marker = com.google.android.gms.maps.model.Marker
