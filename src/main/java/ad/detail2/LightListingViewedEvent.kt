package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable

/**
 * An ad seen in the list or on the map, with its advertiser and the screen it was seen from.
 */
interface LightListingViewedEvent : AnalyticsLoggable {
    val adInfo: AdInfo
    val advertiserInfo: AdvertiserInfo?
    val entryPoint: EntryPoint?

    /** The ad seen, [adInfo]. */
    val icon: AdInfo
        get() = adInfo
}
