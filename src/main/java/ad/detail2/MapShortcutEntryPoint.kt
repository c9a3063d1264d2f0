package ad.detail2

/**
 * Which map shortcut was pressed on the search results map: drawing an area or isochronous zones.
 */
enum class MapShortcutEntryPoint {
    DrawMap,
    IsochronousZones,
}
