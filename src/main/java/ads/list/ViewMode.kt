package ads.list

/**
 * How the saved ads are shown: as a list or on the map.
 */
enum class ViewMode {
    LIST,
    MAP,
}

/**
 * Same as ViewMode.
 */
typealias ViewModeType = ViewMode
