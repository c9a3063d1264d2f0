/*
 * Converts ActiveSearchRemoteConfig, a structure of five optional elements that include a string
 * list and a nested FieldTrue object. Scalar elements are decoded inline. The list uses the
 * serializer kept in ActiveSearchRemoteConfig.childSerializers, and the nested object goes through
 * ActiveSearchRemoteConfigFieldTrueSerializer. A five-bit presence mask and the decoded values go
 * to the constructor, and encoding is handed to ActiveSearchRemoteConfig.writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.flags

import jm.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import nm.GeneratedSerializer
import nm.IntSerializer
import nm.LongSerializer

object ActiveSearchRemoteConfigSerializer : GeneratedSerializer<ActiveSearchRemoteConfig> {
    /**
     * Indices 0 to 4 follow this order and must agree with the decode calls and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.flags.ActiveSearchRemoteConfig", this, 5).apply {
        addElement("maxSearches", true)
        addElement("maxResults", true)
        addElement("filters", true)
        addElement("maxArea", true)
        addElement("fieldTrue", true)
    }

    /**
     * Index 2 comes from the same ActiveSearchRemoteConfig.childSerializers entry that deserialize
     * uses, so filters are encoded and decoded by the same serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        ActiveSearchRemoteConfig.childSerializers[2],
        LongSerializer,
        ActiveSearchRemoteConfigFieldTrueSerializer
    )

    override fun deserialize(decoder: Decoder): ActiveSearchRemoteConfig {
        val input = decoder.beginStructure(descriptor)
        val serializers = ActiveSearchRemoteConfig.childSerializers
        var maxSearches = 0
        var maxResults = 0
        var filters: List<String>? = null
        var maxArea = 0L
        var fieldTrue: ActiveSearchRemoteConfig.FieldTrue? = null

        // Bits 1, 2, 4, 8 and 16 mark elements 0 to 4, so 0x1F = 31 means all five. For example,
        // only filters and fieldTrue gives 4 or 16 = 20.
        var seen = 0
        if (input.decodeSequentially()) {
            maxSearches = input.decodeIntElement(descriptor, 0)
            maxResults = input.decodeIntElement(descriptor, 1)
            // The cast is needed because the array is typed KSerializer<*>. The previous value is
            // null because each element is read once on this path.
            filters = input.decodeSerializableElement(descriptor, 2, serializers[2] as DeserializationStrategy<List<String>>, null)
            maxArea = input.decodeLongElement(descriptor, 3)
            fieldTrue = input.decodeSerializableElement(descriptor, 4, ActiveSearchRemoteConfigFieldTrueSerializer, null)
            seen = 0x1F
        } else {
            var done = false
            while (!done) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        maxSearches = input.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        maxResults = input.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        // The list read so far is passed as the previous value, so a repeated
                        // filters key is decoded with the earlier list at hand.
                        filters = input.decodeSerializableElement(descriptor, 2, serializers[2] as DeserializationStrategy<List<String>>, filters)
                        seen = seen or 4
                    }
                    3 -> {
                        maxArea = input.decodeLongElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        fieldTrue = input.decodeSerializableElement(descriptor, 4, ActiveSearchRemoteConfigFieldTrueSerializer, fieldTrue)
                        seen = seen or 16
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Absent elements arrive here as 0, 0L or null with their bit clear in the mask.
        return ActiveSearchRemoteConfig(seen, maxSearches, maxResults, filters, maxArea, fieldTrue, null)
    }

    override fun serialize(encoder: Encoder, value: ActiveSearchRemoteConfig) {
        val output = encoder.beginStructure(descriptor)
        ActiveSearchRemoteConfig.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
