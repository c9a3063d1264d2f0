/*
 * Homepage click event labelled by one-based position, so position 2 yields "RecentSearch - 3".
 */
package app.analytics.event

import app.label.AnalyticsEvent

data class HomeRecentSearchClickedEvent(val position: Int) : AnalyticsEvent(
    category = "Homepage",
    action = "Clicked",
    label = "RecentSearch - ${position + 1}"
)
