package drawevents

import app.label.AnalyticsEvent

/** The user chose to search in an area drawn on the map. */
object AreaSearchSelected : AnalyticsEvent("Search", "Selected", "Draw Area")
