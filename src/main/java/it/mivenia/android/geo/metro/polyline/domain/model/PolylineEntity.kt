package it.mivenia.android.geo.metro.polyline.domain.model

import it.mivenia.android.annotations.minification.KeepGsonModel
import j9.b_2

/**
 * Each coords entry is one line segment made of points, each point held as a DoubleArray; data
 * class equality compares these arrays by reference.
 */
@KeepGsonModel
data class PolylineEntity(
    @b_2("fkMetro") val fkMetro: String,
    @b_2("name") val name: String,
    @b_2("color") val color: String,
    @b_2("coords") var coords: List<List<DoubleArray>>
)
