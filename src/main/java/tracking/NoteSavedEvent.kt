package tracking

import ad.detail2.AdInfo
import ad.detail2.OpeningMode
import analytics.ScreenSource
import analytics.events.AdvertiserInfo
import app.label.AnalyticsLoggable

/**
 * A note on an ad was saved, as the screen the note screen returned to reports it: the anchor the
 * note was opened from ([noteAction], null when none was given), the ad and its advertiser, and
 * the reporting screen ([source]).
 */
data class NoteSavedEvent(
    val noteAction: OpeningMode?,
    val trackingAd: AdInfo,
    val listingInfo: AdvertiserInfo,
    val source: ScreenSource,
) : AnalyticsLoggable
