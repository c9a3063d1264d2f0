/*
 * Immutable record of an ad, its optional advertiser and an entry point, read through the info,
 * icon and location getters.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint
import app.label.HasIcon
import app.label.HasInfo
import app.label.HasLocation

data class ListingPreviewEvent(
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo?,
    val entryPoint: EntryPoint? = EntryPoint.SearchResultsMap,
) : HasInfo, HasIcon, HasLocation {
    override fun getIcon() = adInfo
    override fun getLocation() = advertiserInfo
    override fun getInfo() = entryPoint
}
