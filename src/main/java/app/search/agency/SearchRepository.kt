/*
 * Wraps a remote agency data source and turns its Result2 outcomes into results for agency
 * details, visit booking info and ad searches. Each method calls the source once. An ErrorState is
 * rebuilt around the same exception, and a Success is mapped or checked before it is returned. In
 * the detail and booking methods that step runs inside a try, so a failure becomes ErrorState
 * while CancellationException is rethrown to keep coroutine cancellation working. The ad searches
 * first build request parameters from a builder that `use` closes afterwards, then map the
 * response with the shared formatter and the optional batch sizer.
 */
package app.search.agency

import adsmapper.toSearchAdsResult
import agency.data.model.VisitDataResponse
import agencymapper.toAgencyDetailUiModel
import app.search.ads.SearchAdsResult
import app.delegate.BatchSizer
import it.mivenia.android.search.data.entity.Search
import java.util.concurrent.CancellationException
import ad.mapping.SearchParamsBuilderFactory
import app.model.AgencyDetailUiModel
import app.summary.LocalizedFormatter
import usecase.AppStateHolder
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.presentation.l

/**
 * searchMapper may be null and is passed as it is to both ad mappings; the secondary constructor
 * always supplies null.
 */
public class SearchRepository(private val agencyNetworkDataSource: BindingFactory, private val adHelper: LocalizedFormatter, private val searchResultsRuntimeFactory: SearchParamsBuilderFactory, private val searchMapper: BatchSizer?) {

    /**
     * The agency searches as the application component builds them: the agencies web service, the
     * app's formatter and the search parameter builders, all on the Play services client's context.
     * The work manager and schedulers are not read, as the calls run on the caller's coroutine.
     */
    constructor(
        playServicesClient: services.PlayServicesClient,
        @Suppress("UNUSED_PARAMETER") workManager: androidx.work.WorkManager,
        @Suppress("UNUSED_PARAMETER") schedulers: app.di.Schedulers,
    ) : this(
        AgencyRemoteDataSource(app.helpers.ApiClients.retrofit().create(app.agencies.AgencyApi::class.java)),
        com.google.android.gms.internal.measurement.s1_2.l(playServicesClient.context),
        SearchParamsBuilderFactory(
            playServicesClient.context,
            com.google.android.gms.internal.measurement.t1_2.q(playServicesClient.context),
            com.google.android.gms.internal.measurement.s1_2.l(playServicesClient.context),
        ),
        null,
    )
    /**
     * Opening an agency directly goes through here, and so does getAgencyDetails when it has no
     * listing url.
     */
    public suspend fun getAgency(agencyId: String): Result2<AgencyDetailUiModel> {
        return when (val fetchResult = agencyNetworkDataSource.fetchAgency(agencyId)) {
            is Success -> {
                try {
                    val agencyResponse = fetchResult.value
                    // detailId is null because no listing is involved; compare getListingDetails,
                    // which passes the listing id.
                    Success(agencyResponse.toAgencyDetailUiModel(agencyId = agencyId, detailId = null))
                } catch (e: CancellationException) {
                    // Cancellation is passed on to the caller, not turned into an error result
                    throw e
                } catch (e: Throwable) {
                    // Any non-cancellation failure in mapping is returned as a value, so callers
                    // never see it thrown.
                    ErrorState(e)
                }
            }

            is ErrorState -> ErrorState(fetchResult.exception)
        }
    }

    public suspend fun getVisitBookingInfo(id: String): Result2<VisitDataResponse> {
        return when (val result = agencyNetworkDataSource.fetchVisitBookingInfo(id)) {
            is Success -> {
                try {
                    val response = result.value
                    // An empty dates list counts as failure: check throws IllegalStateException,
                    // which the catch below turns into ErrorState rather than Success.
                    check(response.dates.isNotEmpty()) { "Visit booking info dates empty" }
                    Success(response)
                } catch (e: CancellationException) {
                    // Rethrown before the generic catch so a cancelled coroutine is not reported
                    // as an error result.
                    throw e
                } catch (e: Throwable) {
                    ErrorState(e)
                }
            }
            is ErrorState -> ErrorState(result.exception)
        }
    }

    /**
     * The agency as opened from the listing [listingId]: read with that listing's detail from
     * [listingInfo], its agency detail url, or as the agency alone when there is no url.
     */
    public suspend fun getAgencyDetails(agencyId: String, listingId: String, listingInfo: String?): Result2<AgencyDetailUiModel> =
        if (listingInfo != null) getListingDetails(agencyId, listingInfo, listingId) else getAgency(agencyId)

    /**
     * Reached from getAgencyDetails with the listing id as detailId, e.g. listingInfo "u" and
     * listingId "7" give fetchListingDetails(url = "u") and detailId "7".
     */
    public suspend fun getListingDetails(agencyId: String, url: String, detailId: String): Result2<AgencyDetailUiModel> {
        return when (val fetchResult = agencyNetworkDataSource.fetchListingDetails(url = url)) {
            is Success -> {
                try {
                    val agencyResponse = fetchResult.value
                    // agencyId is kept from the caller, so the mapped model carries both the
                    // agency and the listing it was opened from.
                    Success(agencyResponse.toAgencyDetailUiModel(agencyId, detailId = detailId))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ErrorState(e)
                }
            }

            is ErrorState -> ErrorState(fetchResult.exception)
        }
    }

    public suspend fun searchAds(search: Search, page: Int, pages: List<Int>): Result2<SearchAdsResult> {
        // The builder lives only for this call; `use` closes it even if the fetch throws.
        return searchResultsRuntimeFactory.createSearchParamsBuilder().use { searchParamsRuntime ->
            val params = searchParamsRuntime.buildSearchParams(
                search = search,
                count = page,
                includeHierarchy = false,
                fetchedExplicitPages = pages,
            )
            // A search with no originUrl is still sent, with an empty string as the url.
            when (val result = agencyNetworkDataSource.fetchAds(search.originUrl ?: "", params)) {
                is Success -> {
                    // Unlike the detail methods, this mapping is not wrapped in try, so a mapping
                    // exception propagates to the caller.
                    Success(with(AppStateHolder) { result.value.toSearchAdsResult(adHelper, searchMapper) })
                }

                is ErrorState -> ErrorState(result.exception)
            }
        }
    }

    /**
     * Builds the same parameters as searchAds, but fetches through the agency ads endpoint.
     */
    public suspend fun searchAgencyAds(search: Search, page: Int, pages: List<Int>): Result2<SearchAdsResult> {
        return searchResultsRuntimeFactory.createSearchParamsBuilder().use { searchParamsRuntime ->
            val params = searchParamsRuntime.buildSearchParams(
                search = search,
                count = page,
                includeHierarchy = false,
                fetchedExplicitPages = pages,
            )
            // Uses shareUrl, not originUrl, falling back to an empty string when it is null.
            when (val result = agencyNetworkDataSource.fetchAgencyAds(search.shareUrl ?: "", params)) {
                is Success -> {
                    Success(with(AppStateHolder) { result.value.toSearchAdsResult(adHelper, searchMapper) })
                }

                is ErrorState -> ErrorState(result.exception)
            }
        }
    }
}
