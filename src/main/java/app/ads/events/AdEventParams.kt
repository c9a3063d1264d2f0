/*
 * Builds the parameter map for an ad event. It starts from the defaults in defaultParams, adds
 * fields read from the ad and the given country, and derives a listing type. It returns only the
 * entries that have a value.
 */
package app.ads.events

import ad.detail2.AdInfo
import app.search2.SearchFilters
import java.io.Closeable
import java.util.LinkedHashMap
import search2.SearchComponentFactory

class AdEventParams(
        val filtersRuntimeEnvironmentFactory: SearchComponentFactory
) : Closeable {

    fun buildEventParams(adInfo: AdInfo, country: String?): LinkedHashMap<String, Any?> {
        val eventParams = defaultParams()
        // The runtime is closed when the block ends, even if fromState throws.
        filtersRuntimeEnvironmentFactory.createRuntime().use { environment ->
            SearchFilters.fromState(environment.getRuntime())
        }
        eventParams["fb_content_id"] = adInfo.idRemote
        eventParams["fb_currency"] = "EUR"
        eventParams["fb_city"] = adInfo.city
        eventParams["fb_region"] = adInfo.region
        eventParams["fb_country"] = country
        eventParams["_valueToSum"] = adInfo.price
        // This is set only when the map holds a non-null fb_availability value. In that case
        // isAgency true gives "by_agent", false gives "by_owner", and null gives null, which is
        // later dropped.
        val fb_listing_type = eventParams["fb_availability"]?.let {
            when (adInfo.isAgency) {
                true -> "by_agent"
                false -> "by_owner"
                null -> null
            }
        }
        eventParams["fb_listing_type"] = fb_listing_type
        // Only the entries with a value are sent
        return eventParams
                .filterValues { it != null }
                .mapValues { it.value!! } as LinkedHashMap<String, Any?>
    }

    override fun close() {}

    companion object {
        /**
         * Each call returns a new insertion-ordered map, so callers can add to it without
         * affecting later calls.
         */
        @JvmStatic
        fun defaultParams(): LinkedHashMap<String, Any?> = linkedMapOf(
                "fb_deviceType" to "android",
                "fb_content_type" to "[\"hotel\",\"product\",\"home_listing\"]"
        )
    }
}
