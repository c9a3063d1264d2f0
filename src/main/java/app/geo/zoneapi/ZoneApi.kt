package app.geo.zoneapi

import it.mivenia.android.geo.sync.model.SyncPayload
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit interface for zone data and per-city zone polygons.
 */
interface ZoneApi {

    @Headers("X-Mockay-Call-Id: zoneGet")
    @GET
    fun fetchZoneByUrl(@Url url: String): Call<ResponseBody>

    /**
     * Fields are fixed in the relative URL, so callers supply only the version range and nation.
     */
    @Headers("X-Mockay-Call-Id: zoneSync")
    @GET("zones.json?fields=idMacrozona,nome,fkComune,i18n,disabled,activeMask")
    fun syncZones(
        @Query("fromVersion") fromVersion: String,
        @Query("toVersion") toVersion: String,
        @Query("nation") nation: String,
    ): Call<SyncPayload>

    /**
     * polygonsType is inserted unencoded, so any slashes it holds stay path separators; version
     * and city id are encoded.
     */
    @Headers("X-Mockay-Call-Id: zoneGetPolygons")
    @GET("{polygonsType}{version}/1/{idCity}")
    suspend fun getZonePolygons(
        @Path("polygonsType", encoded = true) polygonsType: String,
        @Path("version") zoneVersion: String,
        @Path("idCity") cityId: String,
        @Query("nation") nation: String,
    ): Response<ResponseBody>

    /**
     * Same polygon path as [getZonePolygons], with the prefix taken whole from the configured
     * polygons URL and the zone id in the last segment; the request id travels as a header so
     * the call can be traced on the server.
     */
    @Headers("X-Mockay-Call-Id: zoneGetPolygons")
    @GET("{polygonsUrl}{version}/1/{idZone}")
    suspend fun getZonePolygonsFromUrl(
        @Path("polygonsUrl", encoded = true) url: String,
        @Path("version") mapDataVersion: String,
        @Path("idZone") zoneId: String,
        @Header("X-Request-Id") requestId: String,
    ): Response<ResponseBody>
}
