package maps

/** The options of a polygon drawn on the app's map (points, stroke, fill, zIndex, holes), under the name the map screens use. */
typealias MapPolygonOptions = app.map.model2.MapRenderState
