package zone2

/**
 * How the locality screen is laid out: map and list together, the list only, or the map only.
 */
enum class ScreenMode {
    HYBRID,
    LIST,
    MAP
}
