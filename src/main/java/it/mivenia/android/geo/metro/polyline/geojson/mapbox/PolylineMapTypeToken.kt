/*
 * Gives Gson the full generic type, a String-keyed HashMap of PolylineEntity, which type erasure
 * would otherwise hide.
 */
package it.mivenia.android.geo.metro.polyline.geojson.mapbox

import com.google.gson.reflect.TypeToken
import it.mivenia.android.geo.metro.polyline.domain.model.PolylineEntity

class PolylineMapTypeToken : TypeToken<java.util.HashMap<String, PolylineEntity>>()
