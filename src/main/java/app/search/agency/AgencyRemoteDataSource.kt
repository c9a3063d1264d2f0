package app.search.agency

import ad.data.model.AdListResponse
import agency.data.model.AgencyDetailDataResponse
import agency.data.model.VisitDataResponse
import apiresponses.toApiError
import app.agencies.AgencyApi
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.data.network.ApiServerException
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * The agency and court endpoints, each call giving Success with the response body or ErrorState
 * with the failure (a failed response carries the error the server sent). Cancellation is passed
 * on to the caller.
 *
 * Listing and ads URLs are API paths such as "b2c/v1/agencies/{id}/properties" or
 * "b2c/v1/courts/{id}": the id after "agencies/" or "courts/" picks the agency or court call.
 */
class AgencyRemoteDataSource(private val api: AgencyApi) {

    suspend fun fetchAgency(agencyId: String): Result2<AgencyDetailDataResponse> =
        call { api.getAgencyDetail(agencyId) }

    suspend fun fetchVisitBookingInfo(agencyId: String): Result2<VisitDataResponse> =
        call { api.getVisitBooking(agencyId) }

    /** The detail of the agency or court the [url] names. */
    suspend fun fetchListingDetails(url: String): Result2<AgencyDetailDataResponse> {
        idAfter(url, COURTS)?.let { courtId -> return call { api.getCourtDetail(courtId) } }
        idAfter(url, AGENCIES)?.let { agencyId -> return call { api.getAgencyDetail(agencyId) } }
        return ErrorState(IllegalArgumentException("No agency or court in url $url"))
    }

    /** The ads of the agency or court the [url] of a search names, filtered by [params]. */
    suspend fun fetchAds(url: String, params: Map<String, Any>): Result2<AdListResponse> {
        idAfter(url, COURTS)?.let { courtId -> return call { api.getSearchResultsFromCourt(courtId, params) } }
        return fetchAgencyAds(url, params)
    }

    /** The ads of the agency the share [url] names, filtered by [params]. */
    suspend fun fetchAgencyAds(url: String, params: Map<String, Any>): Result2<AdListResponse> {
        val agencyId = idAfter(url, AGENCIES)
            ?: return ErrorState(IllegalArgumentException("No agency in url $url"))
        return call { api.getSearchResultsFromAgencyId(agencyId, params) }
    }

    private suspend fun <T> call(request: suspend () -> Response<T>): Result2<T> =
        try {
            val response = request()
            val body = response.body()
            when {
                !response.isSuccessful -> ErrorState(ApiServerException(response.toApiError()))
                body == null -> ErrorState(ApiServerException("Missing response body"))
                else -> Success(body)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }

    private fun idAfter(url: String, segment: String): String? {
        val start = url.indexOf(segment)
        if (start < 0) return null
        return url.substring(start + segment.length).substringBefore('/').substringBefore('?').ifEmpty { null }
    }

    private companion object {
        const val AGENCIES = "agencies/"
        const val COURTS = "courts/"
    }
}
