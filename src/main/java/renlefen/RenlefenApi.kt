package renlefen

import app.mapdraw.LatLngPoint
import kotlinx.serialization.json.JsonElement
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Renlefen lookup that returns the raw response so callers can read the status and the JSON.
 */
interface RenlefenApi {

    @Headers(
        "X-Mockay-Call-Id: renlefen"
    )
    /**
     * Every call is tagged with a fixed call id header alongside the query parameters.
     */
    @GET("b2c/v1/geography/isocrone")
    suspend fun fetchRenlefen(
        @Query("locations") locations: LatLngPoint,
        @Query("range") range: Int,
        @Query("transportation") transportation: String,
        @Query("simplify") simplify: Float?
    ): Response<JsonElement>
}
