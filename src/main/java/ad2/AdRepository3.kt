/*
 * Fetches ads from the properties service and wraps each outcome in Result2: a Success holding the
 * unwrapped response, or an ErrorState holding the failure. Every suspend fetch follows the same
 * pattern, rethrowing CancellationException so coroutine cancellation still propagates, while any
 * other Throwable becomes an ErrorState. Some steps run on another dispatcher: list merging on
 * Dispatchers.Default, and the single-ad load, through AdLoadCoroutine, on Dispatchers.IO. The
 * companion builds the exception for a failed ad response from its status.
 */
package ad2

import ad.data.model.AdData
import ad.data.model.AdDetailResponse
import ad.data.model.AdListResponse
import ad.data.model.BannerListResponse
import ad.data.request.AdRequest
import ad.data.service.AdPropertiesService
import ad.data.service.AdService
import ad.mapping.SearchParamsBuilderFactory
import app.analytics.event.AdIdRange
import app.helpers.ApiClients
import app.network.unwrapResponse
import app.params.ParamEntry
import app.search.sync.addDefaultParams
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.ad.UnavailableAdException
import it.mivenia.android.ad.data.AdsBatchExceedException
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.delegate.BatchSizer
import com.google.gson.Gson
import ad.detail.runtime.AdDetailRuntimeEnvironmentFactory
import kotlin.io.use
import it.mivenia.android.presentation.l

class AdRepository3(
        val adService: AdService,
        val adPropertiesService: AdPropertiesService,
        val gson: Gson,
        val searchResultsRuntimeFactory: SearchParamsBuilderFactory,
        val adDetailRuntimeEnvironmentFactory: AdDetailRuntimeEnvironmentFactory,
        val debugMetaFactory: c_2?,
        batchSizer: BatchSizer?,
    ) {

    /**
     * The ad searches as the application component builds them: the search parameter builders on
     * the user notification manager's context and the detail environments on [gson]; the recently
     * viewed store is not read.
     */
    constructor(
        adService: AdService,
        adPropertiesService: AdPropertiesService,
        gson: Gson,
        userNotificationManager: userdata.UserNotificationManager,
        @Suppress("UNUSED_PARAMETER") recentlyViewedStore: recent.RecentlyViewedStore,
        debugMetaFactory: c_2?,
        batchSizer: BatchSizer?,
    ) : this(
        adService,
        adPropertiesService,
        gson,
        SearchParamsBuilderFactory(
            userNotificationManager.context,
            com.google.android.gms.internal.measurement.t1_2.q(userNotificationManager.context),
            com.google.android.gms.internal.measurement.s1_2.l(userNotificationManager.context),
        ),
        AdDetailRuntimeEnvironmentFactory(gson, com.google.android.gms.internal.measurement.s1_2.l(userNotificationManager.context)),
        debugMetaFactory,
        batchSizer,
    )

    /**
     * Sends the given map unchanged, unlike searchAds, which builds its map and adds the default
     * parameters first.
     */
    suspend fun fetchAdsWithParams(requestParams: Map<String, Any>): Result2<AdListResponse> {
        return try {
            val response = adPropertiesService.getAdsList(requestParams).unwrapResponse()
            Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    /**
     * Requests the banner list for the given id string and returns it as the success value.
     */
    suspend fun fetchAdDetail(adId: String): Result2<BannerListResponse> {
        return try {
            val response = adPropertiesService.getBannerList(adId).unwrapResponse()
            Success(
                response
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    suspend fun searchAdsWithLists(
        requestParams: Map<String, Any>,
        listIds: List<*>
    ): Result2<AdDetailResponse> {
        return try {
            // MergeListsIntoParams receives this repository, the list ids and the original params,
            // and produces the map sent to getAdDetails. It runs on Dispatchers.Default, and a
            // failure inside it becomes an ErrorState just like a network failure.
            val updatedParams = withContext(
                Dispatchers.Default,
                MergeListsIntoParams(this, listIds, requestParams)
            )
            val response = adPropertiesService.getAdDetails(updatedParams).unwrapResponse()
            Success(
                response
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    suspend fun fetchAllAds(): Result2<AdListResponse> {
        return try {
            val response = adPropertiesService.getAllAds().unwrapResponse()
            Success(
                response
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    /**
     * Only the count field of the response is kept, so the result is typed Result2<*>.
     */
    suspend fun fetchAdsCount(): Result2<*> {
        return try {
            val response = adPropertiesService.getCount().unwrapResponse()
            Success(
                response.count
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    suspend fun searchAds(
        search: Search,
        page: Int,
        excludeSent: Boolean,
        adIds: List<*>
    ): Result2<AdListResponse> {
        return try {
            // use closes the builder when the block ends, whether it returns a Success or throws.
            // adIds is cast to MutableList<ParamEntry> without a check, and the defaults are added
            // to a mutable copy of the built params.
            searchResultsRuntimeFactory.createSearchParamsBuilder().use { searchParamsBuilder ->
                val searchParams =
                    searchParamsBuilder.buildSearchParams(search, page, excludeSent, @Suppress("UNCHECKED_CAST") (adIds as MutableList<ParamEntry>))
                        .toMutableMap().also { ApiClients.addDefaultParams(it) }
                val response = adPropertiesService.getAdsList(searchParams).unwrapResponse()
                Success(
                    response
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    suspend fun fetchAdsBatch(adIds: LongArray, sourceKind: AdIdRange): Result2<List<AdData>> {
        return try {
            // Checked inside the try, so more than 30 ids returns an ErrorState wrapping
            // AdsBatchExceedException instead of throwing; exactly 30 passes.
            if (adIds.size > 30) {
                throw AdsBatchExceedException(
                    "Max ads batch size is 30",
                )
            }
            // Example: ids 5, 8 and 13 are sent as "5,8,13" together with the range's label.
            val ads = adPropertiesService.fetchAdsBatch(adIds.joinToString(","), sourceKind.label).unwrapResponse()
            Success(
                ads
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    /**
     * The Success holds whatever AdLoadCoroutine returns on Dispatchers.IO, the unwrapped
     * AdPayload, hence Result2<*>.
     */
    suspend fun loadAdWithProperties(adId: Long, request: AdRequest): Result2<*> {
        return try {
            Success(
                withContext(Dispatchers.IO, AdLoadCoroutine(request, this, adId))
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

    companion object {
        /**
         * Status 403 or 404 gives an UnavailableAdException naming adId. Any other status gives a
         * plain Throwable carrying the params, with " - body" appended when body is non-null.
         * Example: status 500, params {page=1} and body "x" give "Error retrieving ad with params
         * {page=1} - x". A null body with the same status and params gives the message without the
         * suffix.
         */
        @JvmStatic
        fun buildAdError(status: Int, adId: String?, body: String?, searchParams: Map<String, *>?): Throwable {
            return when (status) {
                403, 404 -> UnavailableAdException("Ad with id $adId is not available")

                else -> {
                    val suffix = if (body != null) " - $body" else ""
                    Throwable("Error retrieving ad with params $searchParams$suffix")
                }
            }
        }
    }
}
