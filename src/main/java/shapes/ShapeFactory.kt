package shapes

import app.galsatro.AppMapAdapter
import app.map.model2.MapMarkerState
import app.map.model2.MapRenderState
import map.shape.CircleShape
import map.shape.MapShape
import map.shape.PolygonShape
import maps.GoogleCircleWrapper

/**
 * Draws shapes on [map]: a [PolygonShape] becomes a polygon (a [maps.MapPolygon]), a [CircleShape]
 * a circle (a [GoogleCircleWrapper]). [kind] tells which of the two the factory was made for.
 */
class ShapeFactory(private val map: AppMapAdapter, val kind: Int) {

    /** Draws [shape] and returns what the map drew. */
    fun create(shape: MapShape): Any = when (shape) {
        is PolygonShape -> map.addPolygon(MapRenderState().apply {
            points.addAll(shape.points)
            strokeColor = shape.strokeColor
            fillColor = shape.fillColor
            strokeWidth = shape.strokeWidth
            zIndex = shape.zIndex
        })
        is CircleShape -> GoogleCircleWrapper(map.addCircle(MapMarkerState().apply {
            center = shape.center
            radius = shape.radius
            strokeColor = shape.strokeColor
            fillColor = shape.fillColor
            strokeWidth = shape.strokeWidth
            zIndex = shape.zIndex
        }).circle)
    }
}
