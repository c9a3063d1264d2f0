package app.context

import app.geo.polygon.MultiPolygonModel
import app.geo.polygon.PolygonModel
import e3.b_2
import geohash.GeoHash
import it.mivenia.android.geo.zone.data.polygons.GeoHashSharedPrefsPolygonsCache.MultiPolygonCacheModel
import it.mivenia.android.geo.zone.data.polygons.GeoHashSharedPrefsPolygonsCache.PolygonCacheModel
import it.mivenia.android.geo.zone.data.polygons.GeoHashSharedPrefsPolygonsCache.PolygonListCacheModel
import it.mivenia.android.mobileservices.maps.model.LatLng

/*
 * The polygon cache's models turned into the app's polygons and back, for PolygonFetcher. Every
 * point is stored as a geohash, as WritePolygonsCacheLambda writes them.
 */

// Geohash precision of the stored points, the one WritePolygonsCacheLambda uses
private const val POINT_PRECISION = 12

/** The cached polygons, each point decoded from its geohash. */
internal fun PolygonListCacheModel.toPolygons(): List<MultiPolygonModel> =
    polygons.map { it.toPolygon() }

/**
 * The cell of this geohash as a cached list of one polygon, its four corners (south-west first,
 * counter-clockwise); the geohash is the id, the name and the map version of the entry.
 */
internal fun String.toCacheModel(): PolygonListCacheModel {
    val box = GeoHash.fromGeohashString(this).boundingBox
    val corners = listOf(
        cornerHash(box.minLat, box.minLng),
        cornerHash(box.minLat, box.maxLng),
        cornerHash(box.maxLat, box.maxLng),
        cornerHash(box.maxLat, box.minLng),
    )
    val cell = MultiPolygonCacheModel(this, this, listOf(PolygonCacheModel(corners)))
    return PolygonListCacheModel(this, this, listOf(cell))
}

/** The cell of this geohash as a list of one polygon; same as [toCacheModel] then [toPolygons]. */
internal fun String.toPolygons(): List<MultiPolygonModel> = toCacheModel().toPolygons()

private fun cornerHash(latitude: Double, longitude: Double): String =
    b_2.u(latitude, longitude, POINT_PRECISION).t()

private fun MultiPolygonCacheModel.toPolygon(): MultiPolygonModel =
    MultiPolygonModel(
        id = id,
        title = name,
        polygons = coords.map { it.toPolygon() },
        idParent = idParent
    )

private fun PolygonCacheModel.toPolygon(): PolygonModel =
    PolygonModel(
        coordinates = coords.mapTo(ArrayList()) { it.toLatLng() },
        holes = holes?.mapTo(ArrayList()) { hole -> hole.mapTo(ArrayList()) { it.toLatLng() } }
    )

// The hash's point holds the longitude in a and the latitude in b
private fun String.toLatLng(): LatLng {
    val point = b_2.d(this).b
    return LatLng(point.b, point.a)
}
