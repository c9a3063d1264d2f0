/*
 * Turns a JSON payload into metro line polylines. parseTrack reads the object at metro.track, Gson
 * maps it to PolylineEntity values keyed by line, entries with an empty key are dropped, and
 * toPolylines builds one MultiPolylineModel per line holding a single PolylineModel. If metro or
 * track is missing or is not an object, the result is an empty list; any exception is logged and
 * also gives an empty list.
 */
package metro.track

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.mivenia.android.geo.metro.polyline.domain.model.PolylineEntity
import it.mivenia.android.mobileservices.maps.model.LatLng
import app.logging2.Logger3
import java.lang.reflect.Type
import map.model.MultiPolylineModel
import map.model.PolylineModel
import org.json.JSONObject
import tf.TrackParser

class MetroTrackParser : TrackParser {

    companion object {
        /**
         * The TypeToken keeps the generic Map type at runtime so Gson can build typed
         * PolylineEntity values.
         */
        private val trackType: Type = object : TypeToken<Map<String, PolylineEntity>>() {}.type

        // Coordinates arrive as [lng, lat] and are swapped into LatLng(lat, lng).
        private fun LinkedHashMap<String, PolylineEntity>.toPolylines(): ArrayList<MultiPolylineModel> =
            this.mapTo(ArrayList(size)) { (key, value) ->
                MultiPolylineModel(
                    metroId = value.fkMetro,
                    lineId = key,
                    color = value.color,
                    name = value.name,
                    lines =
                        listOf(
                            PolylineModel(
                                value.coords.map { coord ->
                                    coord
                                        .map {
                                            // For example [10.0, 45.0] becomes LatLng(45.0, 10.0);
                                            // a pair with fewer than two numbers throws here, and
                                            // parseTrack's catch then makes the whole result
                                            // empty.
                                            doubleArrayOf(
                                                it[1],
                                                it[0],
                                            )
                                        }.map { LatLng(it[0], it[1]) }
                                },
                            ),
                        ),
                )
            }
    }

    override fun parseTrack(data: String): List<MultiPolylineModel> =
        try {
            JSONObject(data).optJSONObject("metro")?.optJSONObject("track")?.let { trackData ->
                val tracks: Map<String, PolylineEntity> =
                    Gson()
                        .fromJson(
                            trackData.toString(),
                            trackType,
                        )
                // Each key becomes a lineId, and the LinkedHashMap keeps the order in which tracks
                // iterates.
                tracks.filterNotTo(LinkedHashMap()) { it.key.isEmpty() }.toPolylines()
            } ?: emptyList()
        } catch (e: Exception) {
            Logger3.logException("ImmoPolylinesTransformer", e)
            emptyList()
        }
}
