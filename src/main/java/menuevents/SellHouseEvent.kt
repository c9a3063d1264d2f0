package menuevents

import app.label.AnalyticsEvent

/**
 * Menu click event for the sell-your-house row.
 */
object SellHouseEvent : AnalyticsEvent("Menu", "Clicked", "Sell House")
