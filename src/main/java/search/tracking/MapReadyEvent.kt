package search.tracking

/**
 * Analytics events of the map search; CONFIRM_ON_MAP is sent when the user confirms a selection
 * on the map.
 */
enum class MapReadyEvent : app.label.AnalyticsLoggable {
    CONFIRM_ON_MAP
}
