package ads.list

import app.map.draw.CircleDrawn
import app.map.draw.DrawnShape
import app.map.draw.NoShape
import app.map.draw.PolygonDrawn
import app.map.draw.TravelTimesViewModel
import it.mivenia.android.mobileservices.maps.model.LatLng
import map.shape.CircleShape
import map.shape.PolygonShape

/**
 * Turns the stored polygon and circle of [viewModel]'s drawing into the one shape drawn on the
 * map: the polygon wins over the circle, and with neither nothing is drawn. The cancel marker of
 * a polygon sits on its center, the one of a circle on the top of its edge.
 */
class DetachableView(
    @Suppress("unused") private val viewModel: TravelTimesViewModel,
) : suspend (PolygonShape?, CircleShape?) -> DrawnShape {

    override suspend fun invoke(polygon: PolygonShape?, circle: CircleShape?): DrawnShape = when {
        polygon != null -> PolygonDrawn(polygon, polygon.center)
        circle != null -> CircleDrawn(circle, topOf(circle))
        else -> NoShape
    }

    /** The northernmost point of [circle]'s edge. */
    private fun topOf(circle: CircleShape): LatLng =
        LatLng(circle.center.latitude + circle.radius / METRES_PER_DEGREE_OF_LATITUDE, circle.center.longitude)

    private companion object {
        /** Length of one degree of latitude, in metres. */
        const val METRES_PER_DEGREE_OF_LATITUDE = 111_320.0
    }
}
