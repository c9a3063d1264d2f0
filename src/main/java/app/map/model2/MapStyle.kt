package app.map.model2

/**
 * Styles the map can be drawn in; the map adapter loads one style file per value, in declaration
 * order.
 */
enum class MapStyle {
    DARK_MODE,
    DARK_NO_TRANSIT_MODE,
    NO_TRANSIT_MODE,
}

/** The map styles, under the name the map setup picks them by. */
typealias SelectionStrategy = MapStyle
