/*
 * Immutable pair of an ad and its optional advertiser, returned by the icon and location getters.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.label.HasIcon
import app.label.HasLocation

data class ListingIdInfo(
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo?,
) : HasIcon, HasLocation {
    override fun getIcon() = adInfo
    override fun getLocation() = advertiserInfo
}
