/*
 * Retrofit endpoint returning every city's subway lines as a list of CityMetro.
 */
package geo.metro

import app.metro.model.CityMetro
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface SubwayLinesApi {

    @Headers("X-Mockay-Call-Id: getSubwayLines")
    @GET("b2c/v1/geography/subway-lines")
    suspend fun fetchSubwayLines(): Response<List<CityMetro>>
}
