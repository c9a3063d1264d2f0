package geohash

/**
 * A geohash cell; same as [GeoHash].
 */
typealias GeoHashCell = GeoHash
