package app.locality.metro

/** One drawn stretch of a metro line, [map.model.PolylineModel]. */
typealias PolylineUiModel = map.model.PolylineModel
