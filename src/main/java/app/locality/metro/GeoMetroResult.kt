package app.locality.metro

/** A metro line with its stations, [metro.MetroModel]. */
typealias GeoMetroResult = metro.MetroModel
