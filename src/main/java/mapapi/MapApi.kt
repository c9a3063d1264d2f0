package mapapi

import it.mivenia.android.geo.sync.model.SyncPayload
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit interface for map data; like the city and zone endpoints, each call carries a fixed
 * call-id header naming the operation.
 */
interface MapApi {

    @Headers("X-Mockay-Call-Id: mapGet")
    @GET
    fun fetchMapByUrl(@Url url: String): Call<ResponseBody>

    /**
     * Fields are fixed in the relative URL, as for zones: the columns of the Maps table.
     */
    @Headers("X-Mockay-Call-Id: mapSync")
    @GET("maps.json?fields=idCartina,version,type,disabled")
    fun syncMaps(
        @Query("fromVersion") fromVersion: String,
        @Query("toVersion") toVersion: String,
        @Query("nation") nation: String,
    ): Call<SyncPayload>
}
