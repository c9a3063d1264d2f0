/*
 * Converts ActiveSearchRemoteConfig.FieldTrue to and from a structured format as three optional
 * elements. The descriptor fixes each element's name and index, and childSerializers, deserialize
 * and writeSelf all depend on those same indices. Decoding records which elements arrived in a
 * bitmask and passes it to the FieldTrue constructor, while encoding is handed to
 * FieldTrue.writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.flags

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import nm.BooleanSerializer
import nm.GeneratedSerializer
import nm.IntSerializer

object ActiveSearchRemoteConfigFieldTrueSerializer : GeneratedSerializer<ActiveSearchRemoteConfig.FieldTrue> {
    /**
     * This order defines indices 0 to 2, and the true flag marks each element optional, so input
     * that lacks any of them still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("it.mivenia.android.flags.ActiveSearchRemoteConfig.FieldTrue", this, 3).apply {
        addElement("maxResults", true)
        addElement("minFilters", true)
        addElement("saveSearchOpenedByUser", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): ActiveSearchRemoteConfig.FieldTrue {
        val input = decoder.beginStructure(descriptor)
        var maxResults = 0
        var minFilters = 0
        var saveSearchOpenedByUser = false

        // Bits 1, 2 and 4 stand for maxResults, minFilters and saveSearchOpenedByUser. For
        // example, input with only maxResults and saveSearchOpenedByUser gives 1 or 4 = 5.
        var seen = 0
        // When the format delivers every element in descriptor order, all three are read directly
        // and the mask becomes 7 without any index lookup.
        if (input.decodeSequentially()) {
            maxResults = input.decodeIntElement(descriptor, 0)
            minFilters = input.decodeIntElement(descriptor, 1)
            saveSearchOpenedByUser = input.decodeBooleanElement(descriptor, 2)
            seen = 7
        } else {
            var done = false
            while (!done) {
                // Otherwise elements arrive in input order until -1 ends the loop, and any index
                // outside 0..2 throws UnknownFieldException.
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        maxResults = input.decodeIntElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        minFilters = input.decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        saveSearchOpenedByUser = input.decodeBooleanElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        return ActiveSearchRemoteConfig.FieldTrue(seen, maxResults, minFilters, saveSearchOpenedByUser, null)
    }

    override fun serialize(encoder: Encoder, value: ActiveSearchRemoteConfig.FieldTrue) {
        val output = encoder.beginStructure(descriptor)
        ActiveSearchRemoteConfig.FieldTrue.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
