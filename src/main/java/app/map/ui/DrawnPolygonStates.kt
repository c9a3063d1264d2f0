package app.map.ui

import map.shape.PolygonShape

/*
 * The drawing states under the names the map state collector handles them by.
 */

/** Same as [EmptyPolygon]: drawing is on and the map is ready to take the shape. */
typealias DrawnPolygonReady = EmptyPolygon

/** Same as [DrawingDisabled]: drawing is off and the drawn shape is cleared. */
typealias DrawnPolygonCleared = DrawingDisabled

/** Same as [DrawnPolygon]: a shape is drawn, with its cancel marker. */
typealias DrawnPolygonShape = DrawnPolygon

/** The drawn polygon, as [DrawnPolygon.polygon]. */
val DrawnPolygon.shape: PolygonShape
    get() = polygon
