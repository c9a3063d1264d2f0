/*
 * Serializer for BadgeData, made of a nullable, optional Visibility and two Boolean flags, isNew
 * and isNewConstruction. Element indices 0 to 2 are shared by the descriptor, childSerializers and
 * both decode paths, so they must stay in the same order. The nested visibility value is read and
 * written through BadgeDataVisibilitySerializer.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BadgeDataSerializer: GeneratedSerializer<BadgeData> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.ad.data.model.BadgeData",
        this,
        3
    ).apply {
        // Only visibility is flagged optional; the two Boolean elements are declared required.
        addElement("visibility", true)
        addElement("isNew", false)
        addElement("isNewConstruction", false)
    }

    /**
     * Each position in this array must match its element index, and nullable wraps the visibility
     * serializer so that null can be written and read.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BadgeDataVisibilitySerializer.nullable,
            BooleanSerializer,
            BooleanSerializer
        )

    override fun deserialize(decoder: Decoder): BadgeData {
        val dec = decoder.beginStructure(descriptor)
        var visibility: Visibility? = null
        var isNew = false
        var isNewConstruction = false

        if (dec.decodeSequentially()) {
            visibility = dec.decodeNullableSerializableElement(descriptor, 0, BadgeDataVisibilitySerializer, null)
            isNew = dec.decodeBooleanElement(descriptor, 1)
            isNewConstruction = dec.decodeBooleanElement(descriptor, 2)
        } else {
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // The current value is passed as the previous one, so if the key appears twice
                    // the decoder receives what was read first; the sequential path has no earlier
                    // value and passes null.
                    0 -> visibility = dec.decodeNullableSerializableElement(descriptor, 0, BadgeDataVisibilitySerializer, visibility)
                    1 -> isNew = dec.decodeBooleanElement(descriptor, 1)
                    2 -> isNewConstruction = dec.decodeBooleanElement(descriptor, 2)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // endStructure must follow the last element so that the decoder consumes the end of the
        // object before the result is built.
        dec.endStructure(descriptor)
        return BadgeData(
            visibility = visibility,
            isNew = isNew,
            isNewConstruction = isNewConstruction
        )
    }

    override fun serialize(encoder: Encoder, value: BadgeData) {
        val enc = encoder.beginStructure(descriptor)
        // A null visibility is left out unless defaults are encoded, in which case an explicit
        // null is written; both flags are written every time.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.visibility != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, BadgeDataVisibilitySerializer, value.visibility)
        }
        enc.encodeBooleanElement(descriptor, 1, value.isNew)
        enc.encodeBooleanElement(descriptor, 2, value.isNewConstruction)
        enc.endStructure(descriptor)
    }

}
