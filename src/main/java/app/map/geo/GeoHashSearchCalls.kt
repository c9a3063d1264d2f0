package app.map.geo

import app.markers.GeoHashSearchData
import app.settings.AdUseCase
import kotlin.coroutines.Continuation

/**
 * The geohash search of a search area, in the form its [ResumeContinuation] calls it: fills the
 * geohashes ads are loaded from for [search] around [geoHash] (the area a resumed call kept in its
 * continuation when none is passed). The loading never suspends, so the result is returned at once;
 * with no area known nothing is loaded.
 */
internal fun AdUseCase.loadGeoHashSearch(search: Any?, geoHash: GeoHashSearchData?, continuation: Continuation<Any?>): Any? {
    val state = continuation as? ResumeContinuation
    val area = geoHash ?: state?.secondStage ?: return Unit
    loadGeoHashes(search, area)
    return Unit
}
