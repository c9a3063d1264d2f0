/*
 * Retrofit endpoints for metro lines: one fetches a raw body, the other syncs lines between two
 * versions.
 */
package geo.metro

import it.mivenia.android.geo.sync.model.SyncPayload
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface MetroLineApi {
    @GET
    @Headers("X-Mockay-Call-Id: metroLineGet")
    fun getLineByUrl(@Url url: String): Call<ResponseBody>

    /**
     * The fields query limits the sync payload to the listed line attributes for one nation.
     */
    @Headers("X-Mockay-Call-Id: metroLineSync")
    @GET("metro.json?fields=id,name,label,fkCity,i18n,activeMask")
    fun syncLines(
        @Query("fromVersion") fromVersion: String,
        @Query("toVersion") toVersion: String,
        @Query("nation") nation: String,
    ): Call<SyncPayload>
}
