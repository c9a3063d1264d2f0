/*
 * Retrofit endpoint that downloads a city's metro polyline as a raw body and leaves parsing to the
 * caller.
 */
package geo.metro

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface MetroPolylineApi {
    /**
     * Because baseUrl is marked encoded, its slashes are not escaped, so it can carry a path
     * prefix.
     */
    @Headers("X-Mockay-Call-Id: metroLineGetPolyline")
    @GET("{baseUrl}{version}/1/{idCity}")
    suspend fun fetchPolyline(
        @Path("baseUrl", encoded = true) baseUrl: String,
        @Path("version") metroVersion: String,
        @Path("idCity") cityId: String,
        @Query("nation") nation: String,
    ): Response<ResponseBody>
}
