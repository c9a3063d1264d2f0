/*
 * Homepage click event whose label shifts position by one, so 0 reads "SavedSearch - 1".
 */
package app.analytics.event

import app.label.AnalyticsEvent

data class HomeSavedSearchClickedEvent(val position: Int) : AnalyticsEvent(
    category = "Homepage",
    action = "Clicked",
    label = "SavedSearch - ${position + 1}"
)
