package zone2

/**
 * Which zone polygons the map draws: none yet, the zones, or the micro zones of a zone.
 */
enum class ZoneLayer {
    IDLE,
    POLYGONS,
    MICRO_POLYGONS
}
