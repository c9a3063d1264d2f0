package mapviewport

/** Gives the four corners of the map area on screen. */
typealias VisibleRegionProvider = mapmodel.VisibleRegion
