package bridge

/**
 * The zoom level at which the metro stations are picked from the list of cities rather than on
 * the map (the whole country), so a picked station does not move the camera.
 */
typealias ListStationFilter = app.bridge.NationZone
