package trackingmodel

import app.label.AnalyticsLoggable

/** Sent when the user swipes the ads carousel to [ad], the [viewedCount]th ad seen in it. */
data class CarouselSwipeEvent(
    val search: TrackedSearch,
    val viewedCount: Int,
    val ad: TrackedAd,
) : AnalyticsLoggable
