package maps

/** The options of a circle drawn on the app's map (center, radius, stroke, fill, zIndex), under the name the map screens use. */
typealias MapCircleOptions = app.map.model2.MapMarkerState
