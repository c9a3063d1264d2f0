package adsdata

import com.google.gson.Gson
import it.mivenia.android.ad.domain.model.Ad

/** Turns the untyped ad maps of the ads data into [Ad]s, through [ad.mapping.AdMapper]. */
object AdMapper {

    /** [value] as an ad map, or null when it is not a map. */
    @JvmStatic
    fun toMap(value: Any?): Map<String, Any?>? = ad.mapping.AdMapper.toMapOrNull(value)

    /** The ad the [map] describes; [isShortInfo] reads only the fields of a list row. */
    @JvmStatic
    fun toAd(map: Map<String, Any?>, gson: Gson, isShortInfo: Boolean): Ad =
        ad.mapping.AdMapper.buildAd(map, gson, isShortInfo)

    /**
     * The units of a project ad: the [mapped] ones first, then each of the [given] ones that is
     * not among them.
     */
    @JvmStatic
    fun mergeUnits(given: List<*>, mapped: List<Any?>): List<Any?> {
        val merged = ArrayList<Any?>(mapped)
        given.filterTo(merged) { it !in mapped }
        return merged
    }
}
