package drawevents

import app.label.AnalyticsEvent

/** The user chose to search around a point set on the map. */
object PointSearchSelected : AnalyticsEvent("Search", "Selected", "Draw Around Point")
