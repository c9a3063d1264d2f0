package adtracking

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import app.label.HasIcon
import app.label.HasLocation

/**
 * The user scrolled the image gallery of an ad in the search results list past its first images;
 * it is sent once per ad.
 */
data class AdGalleryScrolledEvent(
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo,
) : HasIcon, HasLocation {
    override fun getIcon(): AdInfo = adInfo

    override fun getLocation(): AdvertiserInfo = advertiserInfo
}
