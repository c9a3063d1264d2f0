/*
 * Event for a click in the bottom banner list of the ad detail; getIcon, getLocation and getInfo
 * return adInfo, advertiserInfo and entryPoint.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint
import app.label.HasIcon
import app.label.HasInfo
import app.label.HasLocation

data class DetailAdBottomBannerListClickedEvent(
    val partnerName: String,
    val partnerPosition: Int,
    val buttonIndex: Int,
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo,
    val entryPoint: EntryPoint = EntryPoint.AdDetail,
) : HasIcon, HasLocation, HasInfo {
    override fun getIcon() = adInfo
    override fun getLocation() = advertiserInfo
    override fun getInfo() = entryPoint
}
