/*
 * Map helpers that share no state. parseLocation turns a saved search's "luogo" filter into a
 * Location by reading the filter's id, type and list entries and parsing list according to the
 * type. animateValue drives a listener through an integer animation. applyMapStyle picks a map
 * style from night mode and a transit flag, and the setup and setCompanyLogo wrappers only forward
 * to it.
 */
package app.map.model2

import android.animation.ValueAnimator
import android.content.Context
import android.support.v4.media.session.b
import android.support.v4.media.session.b_2
import app.logging2.Logger3
import app.galsatro.AppMapAdapter
import contextutil.ContextUtils
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocationBuilder
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.search.area.domain.model.Circle
import it.mivenia.android.search.data.entity.Search

/**
 * Default animateValue duration in milliseconds, the unit ValueAnimator takes.
 */
const val ZOOM_ANIM_DURATION = 300L

object MapHelper {

    /**
     * Returns null when search is null or its filters have no "luogo" key; otherwise it always
     * builds a Location, even if parsing list fails. Each entry is read with toString, so a
     * missing key gives the text "null".
     */
    fun parseLocation(search: Search?, centerLabel: String?): Location? {
        var circle: Circle? = null
        if (search != null) {
            val filters = search.filters
            if (filters != null && filters.containsKey("luogo")) {
                val luogoMap = b_2.e_3.b(Map::class.java, search.filters!!["luogo"].toString()) as Map<*, *>

                val builder = LocationBuilder(luogoMap["id"].toString())
                builder.displayName = centerLabel
                val typeStr = luogoMap["type"].toString()
                val list = luogoMap["list"].toString()

                // The type match ignores case, so "City" and "CITY" both give CITY. Any other
                // text, including "null", gives NO_TYPE and leaves only id, name and type set.
                builder.locationType = when {
                    "city".equals(typeStr, ignoreCase = true) -> Location.Type.CITY
                    "prov".equals(typeStr, ignoreCase = true) -> Location.Type.PROVINCE
                    "zones".equals(typeStr, ignoreCase = true) -> Location.Type.ZONES
                    "point".equals(typeStr, ignoreCase = true) -> Location.Type.POINT
                    "area".equals(typeStr, ignoreCase = true) -> Location.Type.AREA
                    "metro".equals(typeStr, ignoreCase = true) -> Location.Type.METRO
                    else -> Location.Type.NO_TYPE
                }
                // Extract points/zones info
                when (builder.locationType) {
                    Location.Type.POINT -> {
                        try {
                            // list is "lat;lng;radius", so "45.46;9.19;500" gives Circle(45.46,
                            // 9.19, 500.0). Fewer than three parts or a non-number is logged and
                            // leaves circle null, and that null is still stored below.
                            val points = list.split(";")
                            val a = points[0].toDouble()
                            val b = points[1].toDouble()
                            val r = points[2].toDouble()
                            circle = Circle(a, b, r)
                        } catch (e: Exception) {
                            Logger3.error(
                                "MapDrawMapper",
                                "stringToCircle: cannot convert %s",
                                e,
                                list
                            )
                        }

                        builder.circle = circle
                    }

                    Location.Type.AREA -> {
                        val pointList = ArrayList<LatLng>()
                        try {
                            // Points are separated by "|" and coordinates by ";", so
                            // "45.1;9.1|45.2;9.2" gives two LatLng. Points are added one at a
                            // time, so on a bad entry the points parsed before it are kept and the
                            // rest are dropped.
                            for (point in list.split("|")) {
                                val coords = point.split(";")
                                val a = coords[0].toDouble()
                                val b = coords[1].toDouble()
                                pointList.add(LatLng(a, b))
                            }
                        } catch (e: Exception) {
                            Logger3.error("MapDrawMapper", "stringToPointsList", e)
                        }

                        builder.points = pointList
                    }

                    Location.Type.ZONES -> builder.zones = LocationBuilder.parseIds(list)
                    Location.Type.METRO -> builder.metro = LocationBuilder.parseIds(list)
                    else -> Unit
                }
                return builder.build()
            }
        }
        return null
    }

    fun animateValue(
        listener: MapListener,
        valueStart: Int,
        valueEnd: Int,
        duration: Long = ZOOM_ANIM_DURATION,
    ) {
        ValueAnimator.ofInt(valueStart, valueEnd).apply {
            this.duration = duration
            addUpdateListener {
                // Passes the current integer value, not a fraction: animating 0 to 100 reports
                // values from 0.0 up to 100.0.
                listener.onAnimRatioProgress((it.animatedValue as Int).toFloat())
            }
            addListener(MapAnimatorListener())
        }.run {
            start()
        }
    }

    /** Same as [applyMapStyle], in the form the listing map sets its map up with. */
    fun setup(mapAdapter: AppMapAdapter, context: Context, hideTransit: Boolean) =
        applyMapStyle(mapAdapter, context, hideTransit)

    /** Same as [applyMapStyle], in the form the agency map sets its map up with. */
    fun setCompanyLogo(mapAdapter: AppMapAdapter, context: Context, hideTransit: Boolean) =
        applyMapStyle(mapAdapter, context, hideTransit)

    fun applyMapStyle(mapAdapter: AppMapAdapter, context: Context, hideTransit: Boolean) {
        // Masking uiMode with 0x30 keeps only the night-mode bits, so the check below ignores the
        // UI type bits.
        val uiMode = ContextUtils.getConfiguration(context).uiMode and 0x30
        try {
            // Night mode
            if (uiMode == 32) {
                mapAdapter.showTypeNotice(
                    context,
                    if (hideTransit) SelectionStrategy.DARK_NO_TRANSIT_MODE else SelectionStrategy.DARK_MODE
                )
                return
            }
            // In day mode with transit shown, neither call runs and the adapter's style is left
            // untouched.
            if (hideTransit) {
                mapAdapter.showTypeNotice(context, SelectionStrategy.NO_TRANSIT_MODE)
                return
            }
        } catch (e: Exception) {
            // Failures from showTypeNotice are logged and swallowed, so the map keeps its current
            // style.
            Logger3.error("MapUtils", "Can't find map style. Error: ", e)
        }
    }
}
