/*
 * Holds the active-search remote configuration with a default for every field, so it can be read
 * by Gson through the SerializedName keys and by kotlinx.serialization through custom serializers.
 * When decoding, the serializer passes a bitmask of the elements it found to the secondary
 * constructors, which give every missing element its default. When encoding, writeSelf writes
 * elements 0 to 4 in descriptor order and skips each one that equals its default, unless the
 * encoder asks for defaults. Each default appears in the primary constructor, the mask constructor
 * and writeSelf, so all three must stay in step.
 */
@file:Suppress("DEPRECATION_ERROR")

package it.mivenia.android.flags

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Class that represent remote configuration for active searches.
 *
 * @property maxSearches    maximum number of active searches.
 * @property maxResults     maximum number of results.
 * @property filters        filter keys used by active searches.
 */
@KeepGsonModel
@Serializable(with = ActiveSearchRemoteConfigSerializer::class)
data class ActiveSearchRemoteConfig(
    @SerializedName("maxSearches")
    val maxSearches: Int = 10,
    @SerializedName("maxResults")
    val maxResults: Int = 500,
    @SerializedName("filters")
    val filters: List<String> = listOf("maxPrice"),
    @SerializedName("maxArea")
    val maxArea: Long = 100_000_000L,
    @SerializedName("fieldTrue")
    val fieldTrue: FieldTrue = FieldTrue()
) {
    /**
     * Used by [ActiveSearchRemoteConfigSerializer]: seen is the mask of the elements present in the input;
     * a missing element takes its default.
     */
    constructor(seen: Int, maxSearches: Int, maxResults: Int, filters: List<String>?, maxArea: Long, fieldTrue: FieldTrue?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        if (seen and 0x1 != 0) maxSearches else 10,
        if (seen and 0x2 != 0) maxResults else 500,
        if (seen and 0x4 != 0) filters!! else listOf("maxPrice"),
        if (seen and 0x8 != 0) maxArea else 100_000_000L,
        if (seen and 0x10 != 0) fieldTrue!! else FieldTrue(),
    )

    /**
     * The element indexes used here and in writeSelf must match the serializer's descriptor.
     */
    companion object {
        /**
         * Element serializers in descriptor order; the filters list is at 2.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            Int.serializer(),
            Int.serializer(),
            ListSerializer(String.serializer()),
            Long.serializer(),
            ActiveSearchRemoteConfigFieldTrueSerializer
        )

        // The cast of childSerializers[2] is unchecked but holds, because that slot is
        // ListSerializer(String.serializer()).
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun writeSelf(self: ActiveSearchRemoteConfig, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Example: with maxSearches 10 and defaults not requested, element 0 is not written,
            // so a decoder leaves bit 0x1 unset and the mask constructor puts back 10.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.maxSearches != 10) {
                output.encodeIntElement(serialDesc, 0, self.maxSearches)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.maxResults != 500) {
                output.encodeIntElement(serialDesc, 1, self.maxResults)
            }
            // Lists are compared by content, so a new listOf("maxPrice") counts as the default and
            // is not written, while an empty list differs and is written.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.filters != listOf("maxPrice")) {
                output.encodeSerializableElement(serialDesc, 2, childSerializers[2] as KSerializer<List<String>>, self.filters)
            }
            // The default 100_000_000L is written as a Long, matching Long.serializer() at index
            // 3.
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.maxArea != 100_000_000L) {
                output.encodeLongElement(serialDesc, 3, self.maxArea)
            }
            // Data-class equality compares all three FieldTrue fields, so changing only minFilters
            // to 8 writes the whole nested object through its own writeSelf.
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.fieldTrue != FieldTrue()) {
                output.encodeSerializableElement(serialDesc, 4, ActiveSearchRemoteConfigFieldTrueSerializer, self.fieldTrue)
            }
        }
    }

    /**
     * Decoded as element 4 of the outer config, using the same seen-mask scheme with bits 0x1, 0x2
     * and 0x4.
     */
    @KeepGsonModel
    @Serializable(with = ActiveSearchRemoteConfigFieldTrueSerializer::class)
    data class FieldTrue(
        @SerializedName("maxResults")
        val maxResults: Int = 500,
        @SerializedName("minFilters")
        val minFilters: Int = 7,
        @SerializedName("saveSearchOpenedByUser")
        val saveSearchOpenedByUser: Boolean = true
    ) {

        /**
         * Used by [ActiveSearchRemoteConfigFieldTrueSerializer]: seen is the mask of the elements present in the input;
         * a missing element takes its default.
         */
        constructor(seen: Int, maxResults: Int, minFilters: Int, saveSearchOpenedByUser: Boolean, serializationConstructorMarker: SerializationConstructorMarker?) : this(
            if (seen and 0x1 != 0) maxResults else 500,
            if (seen and 0x2 != 0) minFilters else 7,
            if (seen and 0x4 != 0) saveSearchOpenedByUser else true,
        )

        /**
         * Its defaults 500, 7 and true must match both constructors above.
         */
        companion object {
            // Writes FieldTrue's elements in the order of its descriptor.
            @JvmStatic
            fun writeSelf(self: FieldTrue, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                // This maxResults is separate from the outer config's, even though both default to
                // 500.
                if (output.shouldEncodeElementDefault(serialDesc, 0) || self.maxResults != 500) {
                    output.encodeIntElement(serialDesc, 0, self.maxResults)
                }
                // If minFilters is 7 and defaults are not requested, element 1 is left out and the
                // decoder fills in 7 again.
                if (output.shouldEncodeElementDefault(serialDesc, 1) || self.minFilters != 7) {
                    output.encodeIntElement(serialDesc, 1, self.minFilters)
                }
                // Only false is written unless defaults are requested, because true is the
                // default.
                if (output.shouldEncodeElementDefault(serialDesc, 2) || self.saveSearchOpenedByUser != true) {
                    output.encodeBooleanElement(serialDesc, 2, self.saveSearchOpenedByUser)
                }
            }
        }
    }
}
