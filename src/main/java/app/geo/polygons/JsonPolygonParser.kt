package app.geo.polygons

import app.delegate.BatchSizer
import app.geo.polygon.MultiPolygonModel
import app.geo.polygon.PolygonModel
import app.logging2.Logger3
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.mivenia.android.geo.zone.domain.model.PolygonEntity
import it.mivenia.android.mobileservices.maps.model.LatLng
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Parser for polygons given as a JSON object whose "map" object holds,
 * under the zone id, the polygon entities keyed by their id.
 */
internal class JsonPolygonParser(
    private val zoneId: String,
    batchSizer: BatchSizer,
) : PolygonParser {

    /**
     * Runs on the IO dispatcher. Any parse or mapping failure is logged and returns an empty list,
     * so callers never see an exception here.
     */
    override suspend fun parsePolygons(geoJson: String): List<MultiPolygonModel> = withContext(Dispatchers.IO) {
        // Parse JSON and get "map" object key containing polygons map
        try {
            // A missing "map" object or a missing entry for this zone id returns an empty list,
            // not an error.
            val jobj = JSONObject(geoJson).optJSONObject("map")
                ?.optJSONObject(zoneId)
                ?: return@withContext emptyList()
            // Parse into strict types
            val polygonsMap = Gson()
                .fromJson<Map<String, PolygonEntity>>(jobj.toString(), POLYGON_TYPE)
                .filter { (key) -> key.isNotEmpty() }
            // Entries with an empty key were dropped above, so every zone built here has a
            // non-empty id.
            toZones(polygonsMap)
        } catch (error: Exception) {
            Logger3.logException("ImmoPolygonsTransformer", error)
            return@withContext emptyList()
        }
    }

    override suspend fun parsePolygonsRaw(geoJson: String): List<LatLng> {
        // This format offers no raw ring, so any call throws.
        throw UnsupportedOperationException()
    }

    // Each entity becomes a zone with a single polygon; the two values of each coordinate are swapped first
    private fun toZones(polygonsMap: Map<String, PolygonEntity>) = polygonsMap.map { (key, value) ->
        MultiPolygonModel(
            key,
            value.title,
            polygons = listOf(
                PolygonModel(
                    outerRing = value.coords.map { (first, second) -> doubleArrayOf(second, first) }
                        .map { (first, second) ->
                            LatLng(first, second)
                        },
                    innerRings = null,
                )
            ),
            idParent = value.parentId
        )
    }

    /**
     * Keeps the generic map type at runtime so Gson builds PolygonEntity values rather than plain
     * maps.
     */
    companion object {
        /**
         * [Type] token for deserialization type
         */
        private val POLYGON_TYPE: Type = object : TypeToken<Map<String, PolygonEntity>>() {}.type
    }
}
