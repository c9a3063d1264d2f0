/*
 * Holds a booking click on an ad detail. The getters expose adInfo as the icon and advertiserInfo
 * as the location.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint
import app.label.HasIcon
import app.label.HasInfo
import app.label.HasLocation

data class DetailBookingClickedEvent(
    val openingMode: NavigationRequest,
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo,
    val entryPoint: EntryPoint = EntryPoint.AdDetail
) : HasIcon, HasLocation, HasInfo {
    override fun getIcon() = adInfo
    /**
     * Returns the AdDetail constant rather than the entryPoint property, so a different entryPoint
     * shows only in the generated equals, hashCode and toString.
     */
    override fun getInfo() = EntryPoint.AdDetail
    override fun getLocation() = advertiserInfo
}
