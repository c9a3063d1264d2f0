/*
 * Retrofit endpoints for metro stations: one fetches a raw body from a full URL, the other syncs
 * station records between two versions for a nation.
 */
package geo.metro

import it.mivenia.android.geo.sync.model.SyncPayload
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface MetroStationApi {
    @GET
    @Headers("X-Mockay-Call-Id: metroStationGet")
    fun getStationByUrl(@Url url: String): Call<ResponseBody>

    /**
     * The fields query limits the payload to station attributes, including coordinates, line key
     * and stop order.
     */
    @Headers("X-Mockay-Call-Id: metroStationSync")
    @GET("metrostations.json?fields=id,name,latitude,longitude,enabled,fkMetro,stopNumber,i18n,activeMask")
    fun syncStations(
        @Query("fromVersion") fromVersion: String,
        @Query("toVersion") toVersion: String,
        @Query("nation") nation: String,
    ): Call<SyncPayload>
}
