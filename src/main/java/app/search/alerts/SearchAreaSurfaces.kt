package app.search.alerts

import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import com.google.gson.Gson
import it.mivenia.android.search.data.entity.Search
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos

/**
 * Measures the area a search is drawn on: the "poligono" filter holds the drawn area as JSON,
 * either a circle ({"mode":"circle","area":{"center":[lat,lng],"radius":metres}}) or a polygon
 * ({"mode":"polygon","area":[[lat,lng],...]}). Surfaces are in square metres.
 */
class SearchAreaSurfaces(private val gson: Gson = Gson()) {

    /** The surface of the area [search] is drawn on; an error when it has no drawn area to measure. */
    fun getSearchAreaSurface(search: Search): Result2<Long> = try {
        Success(measure(search))
    } catch (e: Exception) {
        ErrorState(e)
    }

    /** Same as [getSearchAreaSurface]. */
    fun getSurface(search: Search): Result2<Long> = getSearchAreaSurface(search)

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
