package lorrirex

/** A polygon drawn on a Google map. */
typealias PolygonHolder = com.google.android.gms.maps.model.Polygon
