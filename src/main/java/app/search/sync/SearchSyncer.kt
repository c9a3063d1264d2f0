/*
 * Turns a markers search request into request parameters, calls the markers service, and wraps the
 * outcome in Success or ErrorState. The parameters are built on Dispatchers.Default from three
 * groups: ws filters merged with the saved search, view extras such as zoom, tiles and sync
 * fields, and the greylisted ads. After that, default parameters are added and the network call
 * runs in the caller's context.
 */
package app.search.sync

import ad.mapping.SearchParamsBuilder
import app.blacklist.Collector
import app.blacklist.FlaggedAd
import app.blacklist.RegularAd
import app.delegate.BatchSizer
import app.helpers.ApiClients
import app.markers.MarkersResponseData
import app.markers.MarkersSearchRequest
import app.shared.TypedHelper
import app.usecase.ErrorState
import app.usecase.Success
import app.usecase.UnitResult
import com.google.android.gms.internal.measurement.z1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.MarkersService
import search2.KotlinFiltersRuntimeEnvironment
import java.util.concurrent.CancellationException

class SearchSyncer(
    private val api: MarkersService,
    private val builder: SearchParamsBuilder,
    private val wsFilters: KotlinFiltersRuntimeEnvironment,
    private val wsParamsParser: TypedHelper,
    markersRequestBatchSizer: BatchSizer,
) {

    suspend fun fetchSearch(request: MarkersSearchRequest): app.usecase.Result2<MarkersResponseData> {
        return runCatching {
            val params = withContext(Dispatchers.Default) {
                val searchParams = wsParamsParser.toParams(request.search)

                // The merge's return value is not used, so it matters only through its effect on
                // wsFilters before toWsParams is read below.
                wsFilters.mergeWithSearch(searchParams)
                val parsedWsFilters = mapOf(
                    "params" to searchParams,
                    "wsParams" to wsFilters.toWsParams(),
                )
                // Without ws params there is nothing to request.
                val wsRequestParams = parsedWsFilters["wsParams"] ?: return@withContext emptyMap<String, Any>()

                val syncParams = request.search.isSynced
                val additionalParams = buildMap<String, Any> {
                    put("geo_hash_zoom", request.zoomLevel.toString())
                    // A tile entry is added only when the visible region has tile points; the zoom
                    // level is always sent as a string.
                    request.visibleRegionTilePoints.takeIf { it.isNotEmpty() }?.let {
                        put("geo_hash_tile", it)
                    }
                    // The sync fields are sent only for synced searches. A null label is sent as
                    // an empty string, and a null description leaves notification_id out.
                    if (syncParams) {
                        put("push_timestamp", request.search.label ?: "")
                        request.search.description?.let { put("notification_id", it) }
                    }
                }
                val blacklistParams = request.greylistedAds.map {
                    Collector(
                        it.id,
                        if (((it.flags ?: 0) and 8) != 0) FlaggedAd else RegularAd,
                    )
                }

                // The builder's result is copied into a mutable map so ApiClients.addDefaultParams
                // can add to it. An empty map from the early return still gets the defaults and is
                // sent.
                builder.buildRequestParams(mapOf(
                    "source_params" to wsRequestParams,
                    "additional_params" to additionalParams,
                    "blacklist_params" to blacklistParams,
                ))
            }.toMutableMap().also { ApiClients.addDefaultParams(it) }
            // The service's response passes through z1_2.g before being wrapped in Success.
            Success(z1_2.g(api.getMarkers(params)))
        }.getOrElse {
            // runCatching also traps coroutine cancellation, so it is rethrown here to keep
            // cancellation working. Every other throwable becomes ErrorState.
            if (it is CancellationException) throw it
            ErrorState(it)
        }
    }
}
