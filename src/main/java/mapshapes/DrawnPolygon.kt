package mapshapes

/**
 * A drawn polygon together with the spot where its cancel marker sits, under the name the map
 * callbacks import; same as [app.map.ui.DrawnPolygon].
 */
typealias DrawnPolygon = app.map.ui.DrawnPolygon
