/*
 * Declares the Retrofit calls for microzones. One fetches a raw body from a caller-given URL. The
 * other requests microzone changes between two versions for one nation, parsed as a SyncPayload.
 */
package app.geo.zoneapi

import it.mivenia.android.geo.sync.model.SyncPayload
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface MicrozoneApi {

    @Headers("X-Mockay-Call-Id: microzoneGet")
    @GET
    fun fetchMicrozoneByUrl(@Url url: String): Call<ResponseBody>

    /**
     * The field list is fixed inside the path's query string, and Retrofit appends the three
     * arguments after it as further query parameters.
     */
    @Headers("X-Mockay-Call-Id: microzoneSync")
    @GET("microzones.json?fields=idMicrozona,nome,fkComune,fkMacrozona,i18n,disabled,activeMask")
    fun syncMicrozones(
        @Query("fromVersion") fromVersion: String,
        @Query("toVersion") toVersion: String,
        @Query("nation") nation: String,
    ): Call<SyncPayload>
}
