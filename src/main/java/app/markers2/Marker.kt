package app.markers2

/** A marker of a markers search: a geohash bubble or a single ad on the map. */
typealias Marker = app.markers.MarkerItem
