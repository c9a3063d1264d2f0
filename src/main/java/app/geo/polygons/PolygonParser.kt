package app.geo.polygons

import app.geo.polygon.MultiPolygonModel
import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * Callers cannot rely on parsePolygonsRaw: JsonPolygonParser always throws
 * UnsupportedOperationException from it.
 */
interface PolygonParser {

    /**
     * Parse the given [geoJson] and return the list
     * of polygons associated with it.
     */
    suspend fun parsePolygons(geoJson: String): List<MultiPolygonModel>

    /**
     * Parse the given [geoJson] and return the points
     * of the outer ring of its first polygon.
     */
    suspend fun parsePolygonsRaw(geoJson: String): List<LatLng>
}
