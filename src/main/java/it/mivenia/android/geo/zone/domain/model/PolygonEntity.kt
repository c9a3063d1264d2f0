package it.mivenia.android.geo.zone.domain.model

import it.mivenia.android.annotations.minification.KeepGsonModel

import j9.b_2

/**
 * parentId maps the "idMacrozona" JSON key and is null when that key is absent.
 */
@KeepGsonModel
data class PolygonEntity(
  @field:b_2("title") val title: String,
  @field:b_2("coords") var coords: List<DoubleArray>,
  @field:b_2("idMacrozona") val parentId: String?,
)
