package it.mivenia.android.geo.zone.polygons

import com.google.gson.reflect.TypeToken

import it.mivenia.android.geo.zone.domain.model.PolygonEntity

/**
 * Gson type token for a map of [PolygonEntity] values keyed by string.
 */
class PolygonMapTypeToken : TypeToken<HashMap<String, PolygonEntity>>()
