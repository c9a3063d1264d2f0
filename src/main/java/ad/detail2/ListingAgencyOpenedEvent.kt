/*
 * Immutable record of an ad, its optional advertiser and an entry point, read through the icon,
 * location and info getters.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint
import app.label.HasIcon
import app.label.HasInfo
import app.label.HasLocation

data class ListingAgencyOpenedEvent(
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo?,
    val entryPoint: EntryPoint? = EntryPoint.AdDetail,
) : HasIcon, HasLocation, HasInfo {
    override fun getIcon() = adInfo
    override fun getLocation() = advertiserInfo
    override fun getInfo() = entryPoint
}
