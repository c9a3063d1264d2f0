/*
 * Loads the polygon list model stored under a key by passing its stored string to cache.gson.b.
 */
package app.context

import gms.auth.AccordionSelectionStrategy
import it.mivenia.android.geo.zone.data.polygons.GeoHashSharedPrefsPolygonsCache

internal class ReadPolygonsAction(private val cache: AccordionSelectionStrategy, private val key: String) {
    suspend operator fun invoke(): GeoHashSharedPrefsPolygonsCache.PolygonListCacheModel {
        val string = cache.prefs.getString(key, null)
        // A missing entry makes the !! throw, which PolygonFetcher treats as a cue to fall back.
        return cache.gson.b(GeoHashSharedPrefsPolygonsCache.PolygonListCacheModel::class.java, string!!)
    }
}
