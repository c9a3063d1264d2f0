/*
 * Declares Retrofit calls for province data: one fetches a raw body from a caller-given URL, the
 * other syncs between versions into a parsed payload.
 */
package geo.province.api

import it.mivenia.android.geo.sync.model.SyncPayload
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface ProvinceApi {

    @GET
    @Headers("X-Mockay-Call-Id: provinceGet")
    fun fetchProvinces(@Url url: String?): Call<ResponseBody?>

    /**
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("counties.json?fields=idProvincia,nome,fkRegione,prov_latitudine,prov_longitudine,disabled,i18n,active_mask")
    @Headers("X-Mockay-Call-Id: provinceSync")
    fun syncProvinces(
        @Query("fromVersion") fromVersion: String?,
        @Query("toVersion") toVersion: String?,
        @Query("nation") nation: String?
    ): Call<SyncPayload>
}
