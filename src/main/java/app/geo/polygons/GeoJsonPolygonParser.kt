/*
 * Turns a GeoJSON FeatureCollection into polygon models, parsing on the IO dispatcher.
 * parsePolygons keeps Polygon features that carry an "idEurekasa" string property, groups them by
 * that value and builds one MultiPolygonModel per group, converting each ring into LatLng points;
 * parsePolygonsRaw returns only the outer ring of the first feature.
 */
package app.geo.polygons

import app.delegate.BatchSizer
import app.geo.polygon.MultiPolygonModel
import app.geo.polygon.PolygonModel
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Polygon
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parser for polygon given as GeoJSON string
 */
internal class GeoJsonPolygonParser(
    batchSizer: BatchSizer,
) : PolygonParser {

    /**
     * Reads each point through its named latitude and longitude accessors, so the longitude-first
     * order of GeoJSON coordinates does not leak into LatLng.
     */
    private fun LineString.toLatLngs() = coordinates().map { point ->
        LatLng(point.latitude(), point.longitude())
    }

    /**
     * Null features give an empty list. groupBy keeps ids in first-seen order: features A(id 1),
     * B(id 2), C(id 1) yield model 1 holding A and C, then model 2 holding B.
     */
    override suspend fun parsePolygons(geoJson: String): List<MultiPolygonModel> = withContext(Dispatchers.IO) {
        // Deserialize and turn all to sequence to operate results
        val sequence = FeatureCollection.fromJson(geoJson)
            .features()
            ?.asSequence()
            ?.filter { feature -> feature.geometry() is Polygon }
            ?.filter { feature -> feature.getStringProperty("idEurekasa") != null }
            ?.groupBy { feature -> feature.getStringProperty("idEurekasa") }
            ?: return@withContext emptyList()

        sequence.map { (eurekaId, entries) ->
            val polygons = entries.map { entry ->
                (entry.geometry() as Polygon)
                    .let { polygon ->
                        val outer = polygon.outer()?.toLatLngs()
                            ?: throw IllegalArgumentException("Null outer ring in polygon")
                        // A polygon without an outer ring throws IllegalArgumentException, which
                        // is not caught here.
                        PolygonModel(
                            outerRing = outer,
                            innerRings = polygon.inner()?.map { it.toLatLngs() }
                        )
                    }
            }
            // Title stays empty and parent null because this GeoJSON path sets neither.
            MultiPolygonModel(
                id = eurekaId,
                title = "",
                polygons = polygons,
                idParent = null,
            )
        }
    }

    /**
     * Unlike parsePolygons, no id filter applies; a first feature whose geometry is not a Polygon
     * makes the cast throw.
     */
    override suspend fun parsePolygonsRaw(geoJson: String): List<LatLng> = withContext(Dispatchers.IO) {
        // Outer ring of the first feature's polygon
        FeatureCollection.fromJson(geoJson)
            .features()
            ?.firstOrNull()
            ?.let { feature -> feature.geometry() as Polygon }
            ?.outer()
            ?.coordinates()
            ?.map { point -> LatLng(point.latitude(), point.longitude()) }
            ?: emptyList<LatLng>()
    }
}
