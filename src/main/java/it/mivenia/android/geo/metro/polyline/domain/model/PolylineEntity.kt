/*
 * Holds one metro polyline as Gson reads it: a name and color string, and coords, the only mutable
 * field, as nested lists of double arrays.
 */
package it.mivenia.android.geo.metro.polyline.domain.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class PolylineEntity(
    @SerializedName("fkMetro") val fkMetro: String,
    @SerializedName("name") val name: String,
    @SerializedName("color") val color: String,
    @SerializedName("coords") var coords: List<List<DoubleArray>>
)
