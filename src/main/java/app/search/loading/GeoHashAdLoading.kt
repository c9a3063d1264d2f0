package app.search.loading

import ad.mapping.SearchParamsBuilder
import ad2.AdRepository
import app.markers.AdListWrapper
import app.params.BlacklistParamType
import app.params.ListedAd
import app.params.ParamEntry
import app.request.GeoHashRequest
import app.usecase.Result2
import com.google.firebase.messaging.x_2

/**
 * The ad loader of the loading strategies, as they hold it: [x_2.a_7] is the ad repository and
 * [x_2.b] the builder of the search request's parameters.
 */

/**
 * Loads one page of ads for [request]: the search's filters, from the request's offset, in the
 * area of its geohash when one is given, leaving out its excluded ads (sent as the request's
 * blacklist).
 */
suspend fun x_2.k(request: GeoHashRequest): Result2<AdListWrapper> {
    val repository = a_7 as AdRepository
    val paramsBuilder = b as SearchParamsBuilder
    val additionalParams = HashMap<String, Any?>()
    additionalParams["current_offset"] = request.offset
    additionalParams["geo_hash_value"] = request.geoHash
    val blacklist = request.excludedAds?.map { ad ->
        ParamEntry(ListedAd(ad.remoteId, ad.webservicesRty), BlacklistParamType)
    }
    val params = HashMap<String, Any>()
    params["source_params"] = request.filters
    params["additional_params"] = additionalParams
    blacklist?.let { params["blacklist_params"] = it }
    return repository.fetchAdsByMap(paramsBuilder.buildRequestParams(params))
}
