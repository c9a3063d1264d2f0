/*
 * Converts MultiPolygonModel objects into the cache's hash-string form and stores them under one
 * key. invoke awaits fetchWithRetry on the fetcher first, then maps each polygon through
 * toCacheModel. It wraps the result in a PolygonListCacheModel built from cacheKey, zone and the
 * converted list, and returns whatever writeCache returns.
 */
package app.context

import app.geo.polygon.MultiPolygonModel
import e3.b_2
import it.mivenia.android.geo.zone.data.polygons.GeoHashSharedPrefsPolygonsCache
import it.mivenia.android.geo.zone.data.polygons.GeoHashSharedPrefsPolygonsCache.MultiPolygonCacheModel
import it.mivenia.android.geo.zone.data.polygons.GeoHashSharedPrefsPolygonsCache.PolygonCacheModel
import it.mivenia.android.mobileservices.maps.model.LatLng

class WritePolygonsCacheLambda(private val repository: PolygonFetcher,
                               private val cacheKey: String,
                               private val zone: String,
                               private val polygons: List<MultiPolygonModel>) {

    suspend operator fun invoke(): Any? {
        repository.fetchWithRetry()
        val cachePolygons = polygons.map { it.toCacheModel() }
        val model = GeoHashSharedPrefsPolygonsCache.PolygonListCacheModel(cacheKey, zone, cachePolygons)
        return repository.cache.writeCache(cacheKey, model)
    }

    private fun MultiPolygonModel.toCacheModel(): MultiPolygonCacheModel {
        // Outer coordinates are hashed one to one with no deduplication or size check; only holes
        // go through toHoleHashes, and null holes stay null.
        val cachePolygons = polygons.map { polygon ->
            PolygonCacheModel(
                polygon.coordinates.map { it.toGeoHashString() },
                polygon.holes?.let { holes -> toHoleHashes(holes) }
            )
        }
        return MultiPolygonCacheModel(id, title, cachePolygons, idParent)
    }

    // Repeated consecutive hashes are stored once; holes left with three points or fewer are dropped
    private fun toHoleHashes(holes: Iterable<List<LatLng>>): ArrayList<List<String>> {
        val result = ArrayList<List<String>>()
        for (hole in holes) {
            val hashes = ArrayList<String>()
            var previous: String? = null
            for (point in hole) {
                val hash = point.toGeoHashString()
                if (previous == null || previous != hash) {
                    hashes.add(hash)
                }
                previous = hash
            }
            // Example: points hashing to A, A, B, C leave A, B, C, three entries, so the hole is
            // dropped, while A, A, B, C, D leave four and it is kept; only neighbours are
            // compared, so A, B, A, B keeps all four.
            if (hashes.size > 3) {
                result.add(hashes)
            }
        }
        return result
    }

    // Geohash with a precision of 12 characters
    private fun LatLng.toGeoHashString(): String {
        return b_2.u(latitude, longitude, 12).t()
    }
}
