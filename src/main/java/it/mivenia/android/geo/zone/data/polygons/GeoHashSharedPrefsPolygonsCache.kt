package it.mivenia.android.geo.zone.data.polygons

import it.mivenia.android.annotations.minification.KeepGsonModel

/**
 * Holds only the Gson models; polygons are kept as coordinate strings and nested lists.
 */
internal class GeoHashSharedPrefsPolygonsCache {

    /**
     * Model used for the single polygon.
     *
     * [holes] can be also empty or null.
     */
    @KeepGsonModel
    internal data class PolygonCacheModel(
        val coords: List<String>,
        val holes: List<List<String>>? = null
    )

    /**
     * Model used for the multipolygon.
     */
    @KeepGsonModel
    internal data class MultiPolygonCacheModel(
        val id: String,
        val name: String,
        val coords: List<PolygonCacheModel>,
        val idParent: String? = null
    )

    /**
     * Model used for the list of cached polygons, tagged with its [mapVersion].
     * It contains a list of [MultiPolygonCacheModel].
     */
    @KeepGsonModel
    internal data class PolygonListCacheModel(
        private val id: String,
        val mapVersion: String,
        val polygons: List<MultiPolygonCacheModel>
    )
}
