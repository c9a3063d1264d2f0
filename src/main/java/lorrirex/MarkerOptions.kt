package lorrirex

import com.google.android.gms.internal.measurement.T1_2
import it.mivenia.android.mobileservices.maps.model.LatLng
import maps.MarkerIcon

/** The settings of a marker written with [MarkerOptions]: where, with which icon, shown or not, turned how far. */
class MarkerOptionsBuilder {
    var position: LatLng? = null
    var icon: MarkerIcon? = null
    var visible: Boolean = true
    var rotation: Float = 0f
}

/** The map's marker options for the settings [block] writes. */
fun MarkerOptions(block: MarkerOptionsBuilder.() -> Unit): com.google.android.gms.maps.model.MarkerOptions {
    val builder = MarkerOptionsBuilder().apply(block)
    return com.google.android.gms.maps.model.MarkerOptions().also { options ->
        builder.position?.let { options.position(T1_2.y(it)) }
        builder.icon?.let { options.icon(it.descriptor) }
        options.visible(builder.visible)
        options.rotation(builder.rotation)
    }
}
