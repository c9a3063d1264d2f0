package app.events

import app.label.AnalyticsLoggable

/** Sent when the user searches the visible map area: the search's tracking [data], the map [zoom] and the results [source]. */
data class AreaSearchEvent(val data: Map<String, Any?>, val zoom: Float, val source: String) : AnalyticsLoggable
