/*
 * Event for a click on a top-banner button in the ad detail, identified by buttonIndex; entryPoint
 * defaults to EntryPoint.AdDetail when the caller omits it.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint
import app.label.HasIcon
import app.label.HasInfo
import app.label.HasLocation

data class DetailAdBannerTopClickedEvent(
    val buttonIndex: Int,
    val variant: String?,
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo,
    val entryPoint: EntryPoint = EntryPoint.AdDetail,
) : HasIcon, HasLocation, HasInfo {
    override fun getIcon() = adInfo
    override fun getLocation() = advertiserInfo
    override fun getInfo() = entryPoint
}
