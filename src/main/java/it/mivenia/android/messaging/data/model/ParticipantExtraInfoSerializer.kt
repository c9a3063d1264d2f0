/*
 * Turns a ParticipantExtraInfo into kotlinx.serialization output and back, using a descriptor with
 * five optional elements. deserialize reads each element, either in one fixed pass or index by
 * index, and records in a bitmask which elements appeared. It then hands the mask and the five
 * values to ParticipantExtraInfo's mask-taking constructor. serialize wraps
 * ParticipantExtraInfo.writeSelf in a begin/end structure pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ParticipantExtraInfoSerializer : kotlinx.serialization.internal.GeneratedSerializer<ParticipantExtraInfo> {
    /**
     * Element order sets each element's index and its bit in the mask: avatar 0 (0x1), city 1
     * (0x2), agency 2 (0x4), agencyId 3 (0x8), address 4 (0x10).
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "it.mivenia.android.messaging.data.model.ParticipantExtraInfo",
            this,
            5
        ).apply {
            // The true flag marks each element optional, so input may omit any of them without a
            // missing-field failure here.
            addElement("avatar", true)
            addElement("city", true)
            addElement("agency", true)
            addElement("agencyId", true)
            addElement("address", true)
        }

    /**
     * One serializer per element, in the same index order as the descriptor; agencyId at index 3
     * uses a different one from the four string elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        km.a_2.d(nm.s0_2.a),
        km.a_2.d(nm.s0_2.a),
        km.a_2.d(nm.s0_2.a),
        km.a_2.d(nm.N_2.a),
        km.a_2.d(nm.s0_2.a),
    )

    override fun deserialize(decoder: Decoder): ParticipantExtraInfo {
        var input = decoder.beginStructure(descriptor)
        // A bit is set only when its element is decoded; for input holding only city and agencyId,
        // seen0 ends as 0x2 or 0x8 = 0xA.
        var seen0: Int = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: Long? = null
        var local4: String? = null

        var done = false
        // When the decoder reports sequential decoding, all five elements are read in index order
        // and every bit is set, giving 0x1F, with no index lookups.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(descriptor, 0, nm.s0_2.a, local0)
            seen0 = seen0 or 0x1
            local1 = input.decodeNullableSerializableElement(descriptor, 1, nm.s0_2.a, local1)
            seen0 = seen0 or 0x2
            local2 = input.decodeNullableSerializableElement(descriptor, 2, nm.s0_2.a, local2)
            seen0 = seen0 or 0x4
            local3 = input.decodeNullableSerializableElement(descriptor, 3, nm.N_2.a, local3)
            seen0 = seen0 or 0x8
            local4 = input.decodeNullableSerializableElement(descriptor, 4, nm.s0_2.a, local4)
            seen0 = seen0 or 0x10
            done = true
        }

        // Otherwise the decoder returns indices in whatever order the input holds them; an element
        // that appears twice is decoded again, passing its earlier value in as the previous one.
        while (!done) {
            when (val elementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    done = true
                }

                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, nm.s0_2.a, local0)
                    seen0 = seen0 or 0x1
                }

                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, nm.s0_2.a, local1)
                    seen0 = seen0 or 0x2
                }

                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, nm.s0_2.a, local2)
                    seen0 = seen0 or 0x4
                }

                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, nm.N_2.a, local3)
                    seen0 = seen0 or 0x8
                }

                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, nm.s0_2.a, local4)
                    seen0 = seen0 or 0x10
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // endStructure has to follow the last element so that the decoder can finish reading this
        // structure before control returns.
        input.endStructure(descriptor)
        // Elements absent from the input are passed in still null, and only their clear bits in
        // seen0 tell the constructor which ones were never read.
        return ParticipantExtraInfo(seen0, local0, local1, local2, local3, local4, null)
    }

    override fun serialize(encoder: Encoder, value: ParticipantExtraInfo) {
        val output = encoder.beginStructure(descriptor)
        // writeSelf writes the elements, so any change to the descriptor's indices must match it.
        ParticipantExtraInfo.writeSelf(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
