/*
 * Declares Retrofit suspend calls for agencies and courts: area search, detail, listed properties,
 * visit-booking info and lead sending. Each returns a Retrofit Response, so callers read the HTTP
 * status and body themselves instead of receiving only the parsed model. Every call sends an
 * X-Mockay-Call-Id header naming it. Court calls reuse the agency detail and ad list models.
 */
package app.agencies

import agency.data.model.AgencyDetailDataResponse
import agency.data.model.AreaAgenciesResponse
import agency.data.model.SendLeadAgencyRequest
import agency.data.model.VisitDataResponse
import lead.SendLeadResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ad.data.model.AdListResponse

interface AgencyApi {

    /**
     * All eight filters are non-null Strings, so every request carries all eight short query keys.
     */
    @GET("b2c/v1/agencies/area-agencies")
    @Headers("X-Mockay-Call-Id: getAreaAgencies")
    suspend fun getAreaAgencies(
        @Query("pr") provinceId: String,
        @Query("c") cityId: String,
        @Query("z2") galroRenId: String,
        @Query("z3") microZoneId: String,
        @Query("points") points: String,
        @Query("lt") latitude: String,
        @Query("ln") longitude: String,
        @Query("radius") radius: String
    ): Response<List<AreaAgenciesResponse>>

    @GET("b2c/v1/agencies/{agencyId}")
    @Headers("X-Mockay-Call-Id: getAgencyDetail")
    suspend fun getAgencyDetail(
        @Path("agencyId") agencyId: String
    ): Response<AgencyDetailDataResponse>

    @GET("b2c/v1/agencies/{agencyId}/properties")
    @Headers("X-Mockay-Call-Id: getSearchResultsFromAgencyId")
    suspend fun getSearchResultsFromAgencyId(
        @Path("agencyId") agencyId: String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>
    ): Response<AdListResponse>

    @GET("b2c/v1/agencies/{agencyId}/visit-booking-info")
    @Headers("X-Mockay-Call-Id: getVisitBooking")
    suspend fun getVisitBooking(
        @Path("agencyId") idAgency: String
    ): Response<VisitDataResponse>

    /**
     * Unlike the other agency calls the id is a Long here; the request body is written by the
     * configured converter.
     */
    @Headers("X-Mockay-Call-Id: sendLeadAgency")
    @POST("b2c/v1/agencies/{agencyId}/send-lead")
    suspend fun sendLeadAgency(
        @Path("agencyId") agencyId: Long,
        @Body request: SendLeadAgencyRequest
    ): Response<SendLeadResponse>

    @GET("b2c/v1/courts/{courtId}")
    @Headers("X-Mockay-Call-Id: getCourtDetail")
    suspend fun getCourtDetail(
        @Path("courtId") courtId: String
    ): Response<AgencyDetailDataResponse>

    @GET("b2c/v1/courts/{courtId}/properties")
    @Headers("X-Mockay-Call-Id: getSearchResultsFromCourt")
    suspend fun getSearchResultsFromCourt(
        @Path("courtId") courtId: String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any>
    ): Response<AdListResponse>
}
