/*
 * Gson model of a titled polygon built from coordinate arrays; the JSON key idMacrozona fills the
 * nullable parentId.
 */
package it.mivenia.android.geo.zone.domain.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel


@KeepGsonModel
data class PolygonEntity(
  @field:SerializedName("title") val title: String,
  @field:SerializedName("coords") var coords: List<DoubleArray>,
  @field:SerializedName("idMacrozona") val parentId: String?,
)
