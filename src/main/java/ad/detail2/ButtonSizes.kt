package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable

/**
 * An ad whose detail was opened, with its advertiser and the screen it was opened from.
 */
interface ButtonSizes : AnalyticsLoggable {
    val adInfo: AdInfo
    val advertiserInfo: AdvertiserInfo?
    val entryPoint: EntryPoint?
}
