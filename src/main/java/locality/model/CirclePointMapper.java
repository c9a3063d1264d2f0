package locality.model;

import it.mivenia.android.geo.locality.domain.model.CoordinateFormat;
import it.mivenia.android.search.area.domain.model.Circle;

import kotlin.jvm.functions.Function1;

/**
 * Maps a point index to a point on a circle's perimeter, represented as a url param string.
 *
 * @param circle circle to use for retrieving points from
 * @param radiusX radius applied to the latitude
 * @param radiusY radius applied to the longitude
 */
public final class CirclePointMapper implements Function1 {
    public final Circle circle;
    public final double radiusX;
    public final double radiusY;

    public CirclePointMapper(Circle circle, double radiusX, double radiusY) {
        this.circle = circle;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    public final Object invoke(Object value) {
        int index = ((Integer) value).intValue();
        // Index / 35 * pi, so 70 indices cover one full turn: index 0 gives 0, index 35 gives pi,
        // index 70 wraps back to 0.
        double angle = (double) index / (70 / 2.0) * 3.141592653589793;
        double latitude = this.circle.getLatitude();
        // Latitude uses sin with radiusX and longitude uses cos with radiusY. At index 0 the
        // latitude is unchanged and the longitude is offset by the full radiusY.
        double pointLatitude = latitude + Math.sin(angle) * this.radiusX;
        double longitude = this.circle.getLongitude();
        double pointLongitude = longitude + Math.cos(angle) * this.radiusY;
        // %2C is a URL-encoded comma, so the pair forms one query value in the form
        // latitude,longitude.
        return CoordinateFormat.formatRounded(pointLatitude) + "%2C" + CoordinateFormat.formatRounded(pointLongitude);
    }

}
