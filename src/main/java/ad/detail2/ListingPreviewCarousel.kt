/*
 * Same shape as ListingIdInfo: an ad and an optional advertiser returned by the icon and location
 * getters.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.label.HasIcon
import app.label.HasLocation

data class ListingPreviewCarousel(
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo?,
) : HasIcon, HasLocation {
    override fun getIcon() = adInfo
    override fun getLocation() = advertiserInfo
}
