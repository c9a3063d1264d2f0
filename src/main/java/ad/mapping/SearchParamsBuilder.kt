/*
 * Turns a Search, or prepared parameter maps, into the flat key-value map sent with a search
 * request. buildSearchParams loads the search, takes the filter state as source params, and
 * gathers offset, order, notification and search fields as additional params. It then hands these
 * to buildRequestParams together with an optional blacklist. buildRequestParams copies the source
 * params, maps each additional field onto its request key, resolves the sort order through the
 * EnvironmentHelper provider list, joins geohash tiles and builds blacklist and whitelist strings
 * of prefixed ad ids.
 */
package ad.mapping

import android.content.Context
import app.maps.toStringMap
import app.network.ResponseMap
import app.params.BlacklistParamType
import app.params.ParamEntry
import app.params.WhitelistParamType
import app.search2.GeoManager
import search2.KotlinFiltersRuntimeEnvironment
import app.summary.EnvironmentHelper
import app.types.ParamType
import app.utils.StringBuilderHelper
import com.google.android.gms.internal.measurement.s1_2
import it.mivenia.android.search.data.entity.Search

/**
 * Creates the query parameters for the search call.
 */
class SearchParamsBuilder(
    context: Context,
    geoManager: GeoManager,
    val environmentHelper: EnvironmentHelper,
) : KotlinFiltersRuntimeEnvironment(context, geoManager) {

    /**
     * @param params source params, additional params and blacklist params
     *
     * @return a formatted map of parameters to be used to build the request
     */
    @Suppress("UNCHECKED_CAST")
    fun buildRequestParams(params: MutableMap<String, Any>): Map<String, Any> {

        val sourceParams: Map<String, Any?> = params["source_params"].toStringMap()

        val additionalParams: Map<String, Any?> = params["additional_params"].toStringMap()

        // A missing or non-list entry leaves this null and skips the blacklist step; the cast does
        // not check element types.
        val blackListParams = params["blacklist_params"] as? List<ParamEntry>

        val requestParams = ResponseMap()

        // Put from source params
        for ((key, value) in sourceParams) {
            // Source params go in first, so any key set below replaces a source param with the
            // same name.
            requestParams[key] = value
        }

        // buildSearchParams stores the offset as a string, so offset 20 gives start "20"; with no
        // offset, start is the integer 0.
        if (additionalParams["current_offset"] != null) {
            requestParams["start"] = additionalParams["current_offset"]
        } else {
            // Default value is 0
            requestParams["start"] = 0
        }

        if (additionalParams["courtId"] != null) {
            requestParams["courtId"] = additionalParams["courtId"]
        }

        if (additionalParams["agid"] != null) {
            requestParams["agid"] = additionalParams["agid"]
        }

        // pid is set only when notification_id has a non-empty string form.
        if (additionalParams["notification_id"] != null
            && additionalParams["notification_id"].toString().length > 0
        ) {
            requestParams["pid"] = additionalParams["notification_id"]
        }

        // These keys are assigned even when the additional value is null.
        requestParams["notificationTimestamps"] = additionalParams["notificationTimestamps"]
        requestParams["pushIds"] = additionalParams["pushIds"]

        requestParams["searchId"] = additionalParams["searchId"]

        requestParams["gh_value"] = additionalParams["geo_hash_value"]

        // The order field is matched by id against the provider list; with no match or no remote
        // mapping, of and od stay unset.
        if (null != additionalParams["order_field"]) {
            // find remote mapping for the local order field
            val orderFiledItem = environmentHelper.getProviderList().find {
                it.id == "${additionalParams["order_field"]}"
            }
            orderFiledItem?.remote?.let { mapping ->
                requestParams["of"] = mapping.of
                requestParams["od"] = mapping.od
            }
        }

        // A default order field replaces any of set above but leaves od as it was.
        additionalParams["default_order_field"]?.let {
            requestParams["of"] = it
        }

        additionalParams["geo_hash_zoom"]?.let {
            requestParams["gh_zoom"] = it
        }

        // GeoHash Tiles
        additionalParams["geo_hash_tile"]?.let { geoHashTiles ->
            val stringBuilder = StringBuilder()

            (geoHashTiles as List<*>).forEachIndexed { counter, tile ->
                stringBuilder.append(tile)

                // Separators alternate between a comma after even indexes and a space after odd
                // ones, with none after the last tile: tiles a, b, c, d give "a,b c,d".
                if (counter < geoHashTiles.size - 1) {
                    if (counter % 2 == 0) {
                        stringBuilder.append(",")
                    } else {
                        stringBuilder.append(" ")
                    }
                }
            }

            requestParams["gh_tile"] = stringBuilder.toString()
        }

        // Handling blacklist/whitelist param
        blackListParams?.let { list ->
            val filteredRequestListStringBuffer = StringBuilder()
            val filteredWhiteListStringBuffer = StringBuilder()
            list.forEach { param ->
                val paramType = param.type
                val currentParamEntry = param.item

                val adType = currentParamEntry.rty
                val adId = currentParamEntry.adId
                // rty "as" gives AST_, "nc" gives PRJ_, and anything else ADV_; rty "nc" with adId
                // 42 gives PRJ_42.
                val unifiedTypology =
                    if (adType == "as") {
                        "AST_"
                    } else if (adType == "nc") {
                        "PRJ_"
                    } else {
                        "ADV_"
                    }
                val unifiedId = unifiedTypology + adId

                // Entries of any other type are ignored.
                when (paramType) {
                    BlacklistParamType -> {
                        StringBuilderHelper.appendItem(filteredRequestListStringBuffer, unifiedId)
                    }

                    WhitelistParamType -> {
                        StringBuilderHelper.appendItem(filteredWhiteListStringBuffer, unifiedId)
                    }

                    else -> {}
                }
            }

            // if blacklisted item are present add to request
            if (!filteredRequestListStringBuffer.isBlank()) {
                requestParams["blacklist"] =
                    filteredRequestListStringBuffer.toString()
            }

            // if whitelisted item are present add to request
            if (!filteredWhiteListStringBuffer.isBlank()) {
                requestParams["whitelist"] =
                    filteredWhiteListStringBuffer.toString()
            }
        }
        return requestParams.backingMap as Map<String, Any>
    }

    /**
     * Builds request parameters starting from search filters
     */
    fun buildSearchParams(
        search: Search,
        offset: Int,
        isNotificationRequest: Boolean,
        blackListedParams: MutableList<ParamEntry>?,
    ): Map<String, Any> {
        loadSearch(search)

        // Read after loadSearch(search), once the given search has been loaded.
        val sourceParams = filterState
        val additionalParams: MutableMap<String, Any?> = HashMap()
        additionalParams["current_offset"] = "$offset"

        // order_field is set to zoneId only when both zoneId and zoneName have values, and
        // buildRequestParams then looks it up as a provider id.
        if (ParamType.hasValue(search.zoneId)) {
            if (ParamType.hasValue(search.zoneName)) {
                additionalParams["order_field"] = search.zoneId
            }
        }

        // Only synced searches with a description supply notification_id.
        if (search.isSynced) {
            search.description?.let {
                additionalParams["notification_id"] = it
            }
        }

        // For other requests these three entries are left out here, so buildRequestParams assigns
        // null to those keys.
        if (isNotificationRequest) {
            additionalParams["searchId"] = search.searchId
            additionalParams["notificationTimestamps"] = search.notificationTimestamps
            additionalParams["pushIds"] = search.pushIds
        }

        return this.buildRequestParams(
            s1_2.e(blackListedParams, sourceParams, additionalParams)
        )
    }
}
