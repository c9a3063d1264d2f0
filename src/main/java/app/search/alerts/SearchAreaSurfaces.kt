package app.search.alerts

import android.content.Context
import app.context.NetworkPolygonsRepository
import app.delegate.BatchSizer
import app.delegate.RepositoryContext
import app.di.Injector
import app.geo.zoneapi.ZoneApi
import app.map.model2.MapHelper
import app.usecase.AppServiceLocator
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import app.usecase.getOrThrow
import com.google.gson.Gson
import helpers.PolygonAreaCalculator
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.presentation.ServiceCreation
import it.mivenia.android.search.data.entity.Search
import java.util.concurrent.CancellationException
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import syncmanager.DefaultGeoSyncManager

/**
 * Measures the area a search is drawn on: the "poligono" filter holds the drawn area as JSON,
 * either a circle ({"mode":"circle","area":{"center":[lat,lng],"radius":metres}}) or a polygon
 * ({"mode":"polygon","area":[[lat,lng],...]}). A search on a city's zones, with no drawn area,
 * measures the polygons of the zones it names (all the city's zones when it names none), as the
 * zone service draws them; a search on a point, an area or metro stations measures their shape.
 * Surfaces are in square metres.
 */
class SearchAreaSurfaces(private val gson: Gson = Gson()) {

    /** The surface of the area [search] is drawn on; an error when it has no area to measure. */
    suspend fun getSearchAreaSurface(search: Search): Result2<Long> = try {
        Success(zonesSurface(search) ?: shapeSurface(search) ?: measure(search))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ErrorState(e)
    }

    /** Same as [getSearchAreaSurface]. */
    suspend fun getSurface(search: Search): Result2<Long> = getSearchAreaSurface(search)

    /**
     * The surface of the zones of a city a search without a drawn area looks in (its "luogo" filter
     * {"type":"zones","id":city,"list":zone ids}); null when it has a drawn area or another place.
     */
    private suspend fun zonesSurface(search: Search): Long? {
        val drawn = search.filters?.get("poligono")?.toString()
        val place = search.filters?.get("luogo")?.toString()
        if (!(drawn.isNullOrEmpty() || drawn == "[]") || place.isNullOrEmpty()) return null
        val location = gson.fromJson(place, Map::class.java)
        if (location["type"] != "zones") return null
        val zoneIds = location["list"]?.toString().orEmpty().split(";", ",").filter { it.isNotBlank() }
        val zones = NetworkPolygonsRepository(
            Injector.appComponent(),
            ServiceCreation.create(ZoneApi::class.java, "ZoneApi"),
            RepositoryContext(BatchSizer(20), 0),
        ).fetchZones(geoDataVersion(), location["id"].toString()).getOrThrow()
            .filter { zoneIds.isEmpty() || it.id in zoneIds }
        require(zones.isNotEmpty()) { "No polygons of the zones of the search" }
        return PolygonAreaCalculator().computeArea(zones.flatMap { zone ->
            zone.polygons.map { polygon -> polygon.coordinates.map { LatLng(it.latitude, it.longitude) } }
        }).toLong()
    }

    /**
     * The surface of the shape a search looks in by its "luogo" filter, read as the results read it
     * and measured as they measure it: a point's circle, an area's polygon, and a circle of 400 m
     * around each metro station; null for another place.
     */
    private fun shapeSurface(search: Search): Long? {
        val location = MapHelper.parseLocation(search, null) ?: return null
        return when (location.type) {
            Location.Type.POINT -> location.circle?.let { (PI * it.radius * it.radius).toLong() }
            Location.Type.AREA -> location.points?.let { PolygonAreaCalculator().computeArea(listOf(it)).toLong() }
            Location.Type.METRO -> location.metro?.size?.takeIf { it > 0 }?.let { (PI * 400.0 * 400.0).toLong() * it }
            else -> null
        }
    }

    /** The version of the geo data the device synced last, which the zone polygons are asked in. */
    private fun geoDataVersion(): String = AppServiceLocator.provider
        .getSharedPreferences(DefaultGeoSyncManager.PREFERENCES_NAME, Context.MODE_PRIVATE)
        .getLong(DefaultGeoSyncManager.KEY_SYNCED_VERSION, 0L).toString()

    private fun measure(search: Search): Long {
        val json = search.filters?.get("poligono")?.toString()
        require(!json.isNullOrEmpty() && json != "[]") { "The search has no drawn area" }
        val drawn = gson.fromJson(json, Map::class.java)
        val area = drawn["area"]
        return when (drawn["mode"]) {
            "circle" -> {
                val radius = ((area as Map<*, *>)["radius"]).toString().toDouble()
                (PI * radius * radius).toLong()
            }
            "polygon" -> polygonSurface((area as List<*>).map { point ->
                (point as List<*>).map { it.toString().toDouble() }
            })
            else -> throw IllegalArgumentException("Unknown area mode ${drawn["mode"]}")
        }
    }

    /**
     * The shoelace formula on the points projected to metres around the polygon's mean latitude,
     * close enough for the areas a search is drawn on.
     */
    private fun polygonSurface(points: List<List<Double>>): Long {
        require(points.size >= 3) { "A polygon needs at least three points" }
        val meanLatitude = points.sumOf { it[0] } / points.size
        val metresPerDegree = EARTH_RADIUS_METRES * PI / 180.0
        val xs = points.map { it[1] * metresPerDegree * cos(meanLatitude * PI / 180.0) }
        val ys = points.map { it[0] * metresPerDegree }
        var twiceArea = 0.0
        for (i in points.indices) {
            val j = (i + 1) % points.size
            twiceArea += xs[i] * ys[j] - xs[j] * ys[i]
        }
        return (abs(twiceArea) / 2.0).toLong()
    }

    private companion object {
        const val EARTH_RADIUS_METRES = 6_371_000.0
    }
}
