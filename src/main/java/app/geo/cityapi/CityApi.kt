/*
 * Declares the Retrofit calls for cities. One fetches a raw body from a caller-given URL. The
 * other asks cities.json for the changes between two versions for one nation and parses them as a
 * SyncPayload.
 */
package app.geo.cityapi

import it.mivenia.android.geo.sync.model.SyncPayload
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface CityApi {

    @Headers("X-Mockay-Call-Id: cityGet")
    @GET
    fun fetchCityByUrl(@Url url: String): Call<ResponseBody>

    /**
     * Unlike the zone calls, the caller picks the fields list; every argument becomes a query
     * parameter.
     */
    @Headers("X-Mockay-Call-Id: citySync")
    @GET("cities.json")
    fun syncCities(
        @Query("fields") fields: String,
        @Query("fromVersion") fromVersion: String,
        @Query("toVersion") toVersion: String,
        @Query("nation") nation: String,
    ): Call<SyncPayload>
}
