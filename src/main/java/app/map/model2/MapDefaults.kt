package app.map.model2

/**
 * Defaults of the map screens.
 */
object MapDefaults {
    /** The zoom a map opens at when no camera position was saved: the channel's default zoom. */
    val DEFAULT_ZOOM: Float
        get() = MapConfig.defaultZoom
}
