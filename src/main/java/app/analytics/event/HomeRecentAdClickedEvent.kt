/*
 * Homepage click event; its label counts from one, so position 0 gives "RecentAd - 1".
 */
package app.analytics.event

import app.label.AnalyticsEvent

data class HomeRecentAdClickedEvent(val position: Int) : AnalyticsEvent(
    category = "Homepage",
    action = "Clicked",
    label = "RecentAd - ${position + 1}"
)
