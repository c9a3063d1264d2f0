package it.mivenia.android.geo.locality.domain.model

import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.search.area.domain.model.Circle
import app.search.type.ParcelableRef

/**
 * Helper class to build [Location].
 */
class LocationBuilder(val id: String) {
    var formattedName: String? = null
    var type: Location.Type? = null
    var zones: List<String>? = null
    var metro: List<String>? = null
    var points: List<LatLng>? = null
    var circle: Circle? = null
    var source: ParcelableRef? = null

    /**
     * Build the [Location].
     */
    fun build(): Location = Location(this)

    companion object {

        @JvmStatic
        fun splitSemicolonList(v: String): List<String>? {
            val splits =  v.split(";")

            return if (splits.isNotEmpty() && splits[0].isEmpty()) null else splits
        }
    }
}
