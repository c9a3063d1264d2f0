package app.markers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Both fields default when absent, and markers may still be null if sent as null.
 */
@Serializable(with = MarkersResponseSerializer::class)
data class MarkersResponseData(
    val markers: List<MarkerItemData>? = emptyList(),
    val nextZoomLevel: Float? = null
) {

    /**
     * Used by [MarkersResponseSerializer]: seen is the mask of the elements present in the input;
     * a missing element takes its default.
     */
    constructor(seen: Int, markers: List<MarkerItemData>?, nextZoomLevel: Float?) : this(
        if (seen and 0x1 != 0) markers else emptyList(),
        if (seen and 0x2 != 0) nextZoomLevel else null,
    )

    companion object {
        /**
         * Element serializers in descriptor order: groups, nextZoomLevel.
         */
        @JvmStatic
        val serializers: Array<KSerializer<out Any>> = arrayOf(
            ListSerializer(MarkerItemData.serializer()),
            Float.serializer(),
        )
    }
}
