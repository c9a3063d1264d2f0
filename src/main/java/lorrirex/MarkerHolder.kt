package lorrirex

/** A marker drawn on a Google map. */
typealias MarkerHolder = com.google.android.gms.maps.model.Marker
