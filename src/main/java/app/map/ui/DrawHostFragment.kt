package app.map.ui

/** The draw on map fragment (map fragment kind 0), under the name its injection uses. */
typealias DrawHostFragment = DrawOnMapFragment
