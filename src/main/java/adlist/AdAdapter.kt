package adlist

/**
 * The gallery adapter of an ad card: the photos and floor plans of one ad, after an optional map
 * header. The listing map builds it with the same five arguments as [ads.list.AdAdapter2].
 */
internal typealias AdAdapter = ads.list.AdAdapter2
