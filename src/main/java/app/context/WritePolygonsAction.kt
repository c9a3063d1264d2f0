/*
 * Saves a polygon list model under a key as the string from cache.gson.k, in the same preferences
 * ReadPolygonsAction reads from.
 */
package app.context

import gms.auth.AccordionSelectionStrategy
import it.mivenia.android.geo.zone.data.polygons.GeoHashSharedPrefsPolygonsCache

internal class WritePolygonsAction(
    private val cache: AccordionSelectionStrategy,
    private val key: String,
    private val model: GeoHashSharedPrefsPolygonsCache.PolygonListCacheModel,
) {
    suspend operator fun invoke() {
        cache.prefs.edit().run {
            putString(key, cache.gson.k(model))
            apply()
        }
    }
}
