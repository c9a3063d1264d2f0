/*
 * Returns a converter only when the requested type is exactly the coordinate class selected by
 * kind, and null for any other type. The two shared instances use kind 0 for LatLng and kind 1 for
 * LngLat.
 */
package app.geocoding

import app.account.FlowHolder
import conversion.ValueConverter
import conversion.ValueConverterFactory
import converters.IndexedConverter
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.mobileservices.maps.model.LngLat
import java.lang.reflect.Type

/**
 * Converter factories for LatLng and LngLat coordinates.
 */
class CoordinateConverterFactory(
    private val kind: Int,
) : ValueConverterFactory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>?,
        retrofit: FlowHolder,
    ): ValueConverter? = when (kind) {
        0 -> if (type == LatLng::class.java) {
            IndexedConverter(21)
        } else null

        else -> if (type == LngLat::class.java) {
            // Every kind other than 0 matches LngLat, not only kind 1.
            IndexedConverter(22)
        } else null
    }

    companion object {
        @JvmField
        val latLngFactory: CoordinateConverterFactory = CoordinateConverterFactory(0)

        @JvmField
        val lngLatFactory: CoordinateConverterFactory = CoordinateConverterFactory(1)
    }
}
