/*
 * Downloads a city's metro polylines and parses them off the calling thread, choosing a GeoJSON or
 * track parser from the response Content-Type. fetchPolylines wraps the whole sequence in
 * runCatching. An unsuccessful HTTP status becomes a Success holding an empty list, any thrown
 * error becomes ErrorState, and cancellation is rethrown.
 */
package geo.metro

import app.delegate.BatchSizer
import app.helpers.CountryHelper
import app.logging2.Logger
import app.usecase.ErrorState
import app.usecase.Success
import app.usecase.UnitResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import metro.geojson.GeoJsonParser
import metro.track.MetroTrackParser
import metro.track.TrackParser

private const val TAG = "MetroPolylinesDataSource"

/**
 * Data source for retrieving metro polylines.
 */
class MetroPolylinesDataSource(
    internal val lineApi: MetroLineApi,
    private val polylineApi: MetroPolylineApi,
    countryHelper: CountryHelper,
    private val dispatchers: BatchSizer,
) {

    /**
     * Retrieves the polylines of a city's metro lines; a failed request yields an empty list.
     */
    suspend fun fetchPolylines(
        baseUrl: String,
        metroVersion: String,
        cityId: String,
        nation: String,
    ): UnitResult = runCatching {
        val apiResult = polylineApi.fetchPolyline(baseUrl, metroVersion, cityId, nation)
        val polylines = when (apiResult.isSuccessful) {
            false -> {
                Logger.info(TAG, "Network error retrieving polylines")
                emptyList()
            }

            true -> {
                val contentType = apiResult.headers()["Content-Type"]

                // Reading the body and parsing both run in the context from dispatchers.DEFAULT.
                withContext(dispatchers.DEFAULT) {
                    // Only the exact value "application/vnd.geo+json" selects GeoJSON; a header
                    // with an added charset parameter falls through to MetroTrackParser.
                    val parser: TrackParser = if (contentType == "application/vnd.geo+json") {
                        GeoJsonParser(20)
                    } else {
                        MetroTrackParser()
                    }
                    // A null body throws here, and runCatching turns the exception into
                    // ErrorState.
                    val json = apiResult.body()!!.string()
                    parser.parseTrack(json)
                }
            }
        }

        Success(polylines)
    }.fold(
        onSuccess = { it },
        onFailure = {
            if (it is CancellationException) throw it
            ErrorState(it)
        },
    )
}
