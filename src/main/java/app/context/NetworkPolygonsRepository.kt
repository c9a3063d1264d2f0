/*
 * Retrieves zone and micro-zone polygon lists over the network through ZoneApi and turns each
 * outcome into a Result2. Both fetch methods follow the same path. They send a request with a
 * fresh request id and treat an unsuccessful HTTP status as an empty Success. They choose a
 * GeoJSON or JSON parser from the Content-Type header and wrap any thrown error except
 * cancellation in ErrorState. Finally they log according to the exception type and return the
 * result unchanged.
 */
package app.context

import app.config.AppConfig
import app.delegate.RepositoryContext
import app.geo.zoneapi.ZoneApi
import app.geo.zoneapi.getZonePolygons
import app.logging2.Logger
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.util.concurrent.CancellationException
import org.json.JSONException
import parser.GeoJsonPolygonParser
import parser.JsonPolygonParser
import text.Strings
import util.CursorUtils

/** Fetches zone polygon data from the network. */
class NetworkPolygonsRepository(
    private val endpoints: AppConfig,
    private val api: ZoneApi,
    private val context: RepositoryContext,
) {
    /**
     * Fetches micropolygon data for the zone identified by [id] at [mapVersion].
     * The data is deserialized from either JSON or GeoJSON
     * depending on the response content type.
     */
    suspend fun fetchMicropolygons(mapVersion: String, id: String): Result2<List<Polygon>> {
        // The try is an expression, so parsed data and caught failures both end up in the single
        // result that the logging step below inspects.
        val result = try {
            val response =
                api.getZonePolygons(
                    url = endpoints.getMicropolygonsUrl(),
                    mapDataVersion = mapVersion,
                    zoneId = id,
                    requestId = CursorUtils.newRequestId(),
                )

            // An unsuccessful HTTP status is not treated as an error here. It is logged and
            // reported as Success with an empty list, so callers see no ErrorState and the
            // exception-based logging below is skipped.
            if (!response.raw().isSuccessful) {
                Logger.info(logTag, "Network error retrieving micropolygons")
                Success(emptyList())
            } else {
                // This is an exact string comparison. A missing header, or one carrying parameters
                // such as a charset suffix, falls through to the plain JSON parser.
                val isGeoJson = response.raw().headers["Content-Type"] == "application/vnd.geo+json"
                val polygons =
                    if (isGeoJson) {
                        // If body() returns null, the !! throws; the Throwable catch below turns
                        // that into an ErrorState.
                        GeoJsonPolygonParser(context.batchSizer).parse(response.body()!!.string())
                    } else {
                        // Micro-zones
                        JsonPolygonParser("microzone", context.batchSizer)
                            .parse(response.body()!!.string())
                    }
                Success(polygons)
            }
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of returning an
            // ErrorState, which the Throwable catch below would otherwise produce.
            throw ce
        } catch (e: Throwable) {
            ErrorState(e)
        }
        // This block only logs and leaves result untouched. An IOException is logged at info level
        // as a network problem. JSON parsing and state exceptions are logged as errors with the
        // requested id and map version. Any other exception is returned without a log.
        when (result) {
            is ErrorState -> {
                val e = result.exception
                when (e) {
                    is IOException -> Logger.info(
                        logTag,
                        "Network error retrieving micropolygons")
                    is JSONException, is IllegalStateException, is JsonSyntaxException ->
                        Logger.error(
                            logTag,
                            "Error retrieving micropolygons",
                            e,
                            Strings.details("Requested id=$id mapVersion=$mapVersion}")
                        )
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
        return result
    }

    /**
     * Fetches polygon data for the zone identified by [id] at [mapVersion].
     * The polygon data is deserialized from either JSON or GeoJSON
     * depending on the response content type.
     */
    suspend fun fetchZones(mapVersion: String, id: String): Result2<List<Polygon>> {
        // This follows the same flow as fetchMicropolygons but uses the zones URL, different log
        // messages and the "zone" label for the JSON parser.
        val result = try {
            val response = api
                .getZonePolygons(
                    url = endpoints.getZonesUrl(),
                    mapDataVersion = mapVersion,
                    zoneId = id,
                    requestId = CursorUtils.newRequestId(),
                )

            if (!response.raw().isSuccessful) {
                Logger.info(logTag, "Network error retrieving polygons")
                Success(emptyList())
            } else {
                val isGeoJson = response.raw().headers["Content-Type"] == "application/vnd.geo+json"
                val polygons =
                    if (isGeoJson) {
                        GeoJsonPolygonParser(context.batchSizer).parse(response.body()!!.string())
                    } else {
                        JsonPolygonParser("zone", context.batchSizer)
                            .parse(response.body()!!.string())
                    }
                Success(polygons)
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Throwable) {
            ErrorState(e)
        }
        when (result) {
            is ErrorState -> {
                val e = result.exception
                when (e) {
                    is IOException -> Logger.info(logTag, "Network error retrieving polygons")
                    is JSONException, is IllegalStateException, is JsonSyntaxException ->
                        Logger.error(
                            logTag,
                            "Error retrieving polygons",
                            e,
                            Strings.details("Requested id=$id mapVersion=$mapVersion}")
                        )
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
        return result
    }

    companion object {
        /**
         * This tag is shared by every log call in this class.
         */
        private const val logTag = "NetworkPolygonsRepository"
    }
}
