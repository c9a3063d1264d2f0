package area

import ad.parcel.MapBounds
import android.content.Context
import app.context.NetworkPolygonsRepository
import app.delegate.BatchSizer
import app.delegate.RepositoryContext
import app.di.Injector
import app.geo.zoneapi.ZoneApi
import app.map.model2.MapHelper
import app.sync.MapData
import app.usecase.AppServiceLocator
import app.usecase.Result2
import app.usecase.getOrThrow
import com.google.gson.Gson
import geo.metro.SubwayLinesApi
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.presentation.ServiceCreation
import it.mivenia.android.search.area.domain.model.Circle
import it.mivenia.android.search.data.entity.Search
import kotlin.math.cos
import outcome.Outcome
import syncmanager.DefaultGeoSyncManager

/**
 * The area a search looks in, as the results' map draws and frames it: the circle or polygon drawn
 * on the map (the "poligono" filter, as [app.search.alerts.SearchAreaSurfaces] reads it), else the
 * place of its "luogo" filter: a point's circle, an area's polygon, the polygons of the zones of a
 * city as the zone service draws them (those the search names, all the city's zones when it names
 * none), or, for metro stations, the box of the city's stations as the subway lines give it, with
 * no shape. [MapData.target] is the box around the shapes. Other places (a province) have none,
 * an error.
 */
class SearchAreaShapes(private val gson: Gson = Gson()) : SearchAreaRepository {

    override suspend fun fetchPolygons(search: Search): Outcome<MapData> = Result2.catching {
        val drawn = search.filters?.get("poligono")?.toString()?.takeIf { it.isNotEmpty() && it != "[]" }
            ?.let { gson.fromJson(it, Map::class.java) }
        val location = MapHelper.parseLocation(search, null)
        when {
            drawn?.get("mode") == "circle" -> (drawn["area"] as Map<*, *>).let { area ->
                val center = (area["center"] as List<*>).map { it.toString().toDouble() }
                circleArea(Circle(center[0], center[1], area["radius"].toString().toDouble()))
            }
            drawn?.get("mode") == "polygon" ->
                polygonsArea(listOf((drawn["area"] as List<*>).map { (it as List<*>).let { point -> LatLng(point[0].toString().toDouble(), point[1].toString().toDouble()) } }))
            location?.type == Location.Type.POINT && location.circle != null -> circleArea(location.circle!!)
            location?.type == Location.Type.AREA && !location.points.isNullOrEmpty() -> polygonsArea(listOf(location.points!!))
            location?.type == Location.Type.CITY || location?.type == Location.Type.ZONES -> {
                val zoneIds = location!!.zones.orEmpty()
                val zones = NetworkPolygonsRepository(
                    Injector.appComponent(),
                    ServiceCreation.create(ZoneApi::class.java, "ZoneApi"),
                    RepositoryContext(BatchSizer(20), 0),
                ).fetchZones(geoDataVersion(), location.id).getOrThrow().filter { zoneIds.isEmpty() || it.id in zoneIds }
                polygonsArea(zones.flatMap { zone -> zone.polygons.map { polygon -> polygon.coordinates.map { LatLng(it.latitude, it.longitude) } } })
            }
            location?.type == Location.Type.METRO -> {
                val city = ServiceCreation.create(SubwayLinesApi::class.java, "SubwayLinesApi").fetchSubwayLines().body()
                    .orEmpty().single { it.municipalityId == location.id }.boundingBox
                MapData(target = MapBounds(LatLng(city.bottomLeft.latitude, city.bottomLeft.longitude), LatLng(city.upperRight.latitude, city.upperRight.longitude)))
            }
            else -> throw IllegalArgumentException("No shape of the place of the search: ${location?.type}")
        }
    }

    /** [polygons], framed by the box around them. */
    private fun polygonsArea(polygons: List<List<LatLng>>): MapData {
        val points = polygons.flatten()
        require(points.isNotEmpty()) { "No polygons of the search" }
        return MapData(
            polygons = polygons,
            target = MapBounds(LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }), LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })),
        )
    }

    /** [circle], framed by the box around it. */
    private fun circleArea(circle: Circle): MapData {
        val latitudeRadius = circle.radius / METRES_PER_DEGREE
        val longitudeRadius = latitudeRadius / cos(Math.toRadians(circle.latitude))
        return MapData(
            circle = circle,
            target = MapBounds(LatLng(circle.latitude - latitudeRadius, circle.longitude - longitudeRadius), LatLng(circle.latitude + latitudeRadius, circle.longitude + longitudeRadius)),
        )
    }

    /** The version of the geo data the device synced last, which the zone polygons are asked in. */
    private fun geoDataVersion(): String = AppServiceLocator.provider
        .getSharedPreferences(DefaultGeoSyncManager.PREFERENCES_NAME, Context.MODE_PRIVATE)
        .getLong(DefaultGeoSyncManager.KEY_SYNCED_VERSION, 0L).toString()

    private companion object {
        const val METRES_PER_DEGREE = 111_320.0
    }
}
