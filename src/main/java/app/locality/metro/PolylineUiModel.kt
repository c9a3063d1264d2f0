package app.locality.metro

/** One metro line as the map draws it, with its colour and stretches, [map.model.MultiPolylineModel]. */
typealias PolylineUiModel = map.model.MultiPolylineModel
