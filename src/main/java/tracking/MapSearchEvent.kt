package tracking

import app.label.AnalyticsLoggable

/**
 * Analytics events of the search for an address on the map.
 */
enum class MapSearchEvent : AnalyticsLoggable {
    /** The user launched the search from the keyboard's search key. */
    KEYBOARD_SEARCH,
}
