/*
 * Converts AgencyData to and from any kotlinx.serialization format through a seven-element
 * descriptor. The descriptor fixes each element's name and index, childSerializers lists
 * serializers in that same index order, and both deserialize and serialize address elements only
 * by index, so all three must change together. Decoding records every element it reads in a bit
 * mask that is handed to AgencyData along with the values. Encoding always writes the Long and the
 * two booleans, and writes the four nullable elements only when needed. The nested images element
 * is delegated to ImagesSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.dto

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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object AgencyDataSerializer : GeneratedSerializer<AgencyData> {
    /**
     * Indices 0 to 6 follow the order of the addElement calls. The count 7 sizes the descriptor
     * and must equal the number of elements added. Only indices 0, 5 and 6 are marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.profile.login.data.AuthLoginResponse.AgencyData",
        this,
        7
    ).apply {
        addElement("agencyId", isOptional = false)
        addElement("uuid", isOptional = true)
        addElement("name", isOptional = true)
        addElement("address", isOptional = true)
        addElement("images", isOptional = true)
        addElement("flagSmartphone", isOptional = false)
        addElement("hasGetrixContract", isOptional = false)
    }

    /**
     * Returns one serializer per index, in descriptor order. The nullable wrappers on indices 1 to
     * 4 match the elements that may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            ImagesSerializer.nullable,
            BooleanSerializer,
            BooleanSerializer
        )
    }

    /**
     * Each local starts at the value an absent element leaves behind (0L, null, false). So an
     * absent agencyId and an explicit 0 are told apart only by bit 0 of seen.
     */
    override fun deserialize(decoder: Decoder): AgencyData {
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input.
        var seen = 0
        var agencyId = 0L
        var uuid: String? = null
        var name: String? = null
        var address: String? = null
        var images: AgencyImages? = null
        var flagSmartphone = false
        var hasGetrixContract = false
        // When the decoder promises all elements in descriptor order, each is read by fixed index
        // with no loop. seen is then set to 127, binary 1111111, one bit per element.
        if (composite.decodeSequentially()) {
            agencyId = composite.decodeLongElement(descriptor, 0)
            uuid = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, uuid)
            name = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, name)
            address = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, address)
            images = composite.decodeNullableSerializableElement(descriptor, 4, ImagesSerializer, images)
            flagSmartphone = composite.decodeBooleanElement(descriptor, 5)
            hasGetrixContract = composite.decodeBooleanElement(descriptor, 6)
            seen = 127
        } else {
            var shouldReadFurther = true

            while (shouldReadFurther) {
                val index = composite.decodeElementIndex(descriptor)
                // Any index besides DECODE_DONE and 0 to 6 throws UnknownFieldException with that
                // index, before endStructure or the constructor runs.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldReadFurther = false
                    }
                    // Element i sets bit 1 shl i, so 0x8 is index 3 and 0x40 is index 6. Input
                    // holding only agencyId and name gives seen = 1 or 4 = 5. A repeated element
                    // is decoded again and overwrites the earlier value, while its bit stays set.
                    0 -> {
                        agencyId = composite.decodeLongElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        uuid = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, uuid)
                        seen = seen or 2
                    }
                    2 -> {
                        name = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, name)
                        seen = seen or 4
                    }
                    3 -> {
                        address = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, address)
                        seen = seen or 0x8
                    }
                    4 -> {
                        images = composite.decodeNullableSerializableElement(descriptor, 4, ImagesSerializer, images)
                        seen = seen or 0x10
                    }
                    5 -> {
                        flagSmartphone = composite.decodeBooleanElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        hasGetrixContract = composite.decodeBooleanElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)
        return AgencyData(seen, agencyId, uuid, name, address, images, flagSmartphone, hasGetrixContract)
    }

    override fun serialize(encoder: Encoder, value: AgencyData) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeLongElement(descriptor, 0, value.agencyId)
        // The left test runs first, so shouldEncodeElementDefault is asked for every optional
        // element. A null uuid is written only if the encoder wants defaults; a non-null uuid is
        // always written.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.uuid != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.uuid)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.name != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.name)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.address != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.address)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.images != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, ImagesSerializer, value.images)
        }
        composite.encodeBooleanElement(descriptor, 5, value.flagSmartphone)
        composite.encodeBooleanElement(descriptor, 6, value.hasGetrixContract)
        // Closes the structure opened above, after the last element is written.
        composite.endStructure(descriptor)
    }
}
