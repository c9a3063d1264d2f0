/*
 * Homepage click event; the position shifts up by one, so 4 gives "SavedAd - 5".
 */
package app.analytics.event

import app.label.AnalyticsEvent

data class HomeSavedAdClickedEvent(val position: Int) : AnalyticsEvent(
    category = "Homepage",
    action = "Clicked",
    label = "SavedAd - ${position + 1}"
)
