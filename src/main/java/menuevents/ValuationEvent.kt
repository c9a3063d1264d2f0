package menuevents

import app.label.AnalyticsEvent

/**
 * Menu click event for the house valuation row.
 */
object ValuationEvent : AnalyticsEvent("Menu", "Clicked", "Valuation")
