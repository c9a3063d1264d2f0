/*
 * Reads one cached polygon list by key and maps it back into MultiPolygonModel objects. invoke
 * first awaits fetchWithRetry on the fetcher and then reads the cache entry. It checks that the
 * entry's stored mapVersion equals zone, then converts every polygon through the private convert
 * extensions, down to toLatLng for each stored hash string.
 */
package app.context

import app.geo.polygon.MultiPolygonModel
import app.geo.polygon.PolygonModel
import app.usecase.Success
import e3.b_2
import it.mivenia.android.geo.zone.data.polygons.GeoHashSharedPrefsPolygonsCache
import it.mivenia.android.geo.zone.data.polygons.GeoHashSharedPrefsPolygonsCache.MultiPolygonCacheModel
import it.mivenia.android.geo.zone.data.polygons.GeoHashSharedPrefsPolygonsCache.PolygonCacheModel
import it.mivenia.android.mobileservices.maps.model.LatLng
import result.ResultHelper

class ReadPolygonsCacheLambda(private val repository: PolygonFetcher,
                              private val cacheKey: String,
                              private val zone: String) {

    suspend operator fun invoke(): List<MultiPolygonModel> {
        repository.fetchWithRetry()
        val cached = repository.cache.readCache(cacheKey)
        // A missing entry, or one stored for another zone (evicted first), ends in a NullPointerException
        if (cached !is Success<*> || cached.value == null) {
            throw NullPointerException()
        }
        // The cast throws ClassCastException if the entry holds any other type, and nothing here
        // catches it.
        val response = ResultHelper.getOrNull(cached) as GeoHashSharedPrefsPolygonsCache.PolygonListCacheModel

        if (response.mapVersion == zone) {
            return response.convert()
        }

        // The mismatched entry is removed before failing, so the next read for this key finds
        // nothing instead of the same stale list.
        repository.cache.evict(cacheKey)
        throw NullPointerException()
    }

    private fun GeoHashSharedPrefsPolygonsCache.PolygonListCacheModel.convert(): List<MultiPolygonModel> {
        return polygons.map { it.convert() }
    }

    private fun MultiPolygonCacheModel.convert(): MultiPolygonModel {
        return MultiPolygonModel(
            id = id,
            title = name,
            polygons = coords.map { it.convert() },
            idParent = idParent
        )
    }

    /**
     * Holes stay null when the cached polygon has none; otherwise each ring is converted point by
     * point into a new ArrayList.
     */
    private fun PolygonCacheModel.convert(): PolygonModel {
        return PolygonModel(
            coordinates = coords.mapTo(ArrayList()) { it.toLatLng() },
            holes = holes?.mapTo(ArrayList()) { hole -> hole.mapTo(ArrayList()) { it.toLatLng() } }
        )
    }

    private fun String.toLatLng(): LatLng {
        val geoHash = this.toGeoHash()
        // The hash's point holds the longitude in a and the latitude in b
        val point = geoHash.b
        return LatLng(
            point.b,
            point.a
        )
    }

    private fun String.toGeoHash(): b_2 {
        return b_2.d(this)
    }
}
