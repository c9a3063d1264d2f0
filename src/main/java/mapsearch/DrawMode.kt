package mapsearch

/**
 * What the user draws on the search map: an area ([Location.Type.AREA], a polygon) or a point with
 * its radius ([Location.Type.POINT], a circle).
 */
typealias DrawMode = it.mivenia.android.geo.locality.domain.model.Location.Type
