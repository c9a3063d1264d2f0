/*
 * Event for viewing a new-construction listing; it returns adInfo, the nullable advertiserInfo and
 * entryPoint through the getters that AdDetailCommands requires.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint

data class ListingViewedNewConstructionEvent(
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo?,
    val entryPoint: EntryPoint? = EntryPoint.AdDetail,
) : AdDetailCommands {
    override fun getIcon() = adInfo
    override fun getLocation() = advertiserInfo
    override fun getInfo() = entryPoint
}
