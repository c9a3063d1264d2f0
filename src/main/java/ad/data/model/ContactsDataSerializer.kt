/*
 * Converts ContactsData to and from any kotlinx.serialization format as four elements: phones, a
 * booking flag, an agency id and an agency uuid. The descriptor fixes each element's index, and
 * deserialize, serialize and childSerializers all use those indices. deserialize fills locals and
 * a presence bitmask, then passes the bitmask to ContactsData as seen1 together with the values.
 * serialize always writes the flag, but writes each nullable element only when it is non-null or
 * the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.data.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ContactsDataSerializer : GeneratedSerializer<ContactsData> {
    /**
     * Elements are added in index order 0 to 3, and the true/false argument marks whether an
     * element is optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "it.mivenia.android.ad.data.model.ContactsData",
        generatedSerializer = this,
        elementsCount = 4,
    ).apply {
        addElement("phones", true)
        // bookVisitsEnabled is the one required element, and serialize writes it unconditionally.
        addElement("bookVisitsEnabled", false)
        addElement("agencyId", true)
        addElement("agencyUuid", true)
    }

    /**
     * The entries follow the descriptor's index order, and the phones entry reuses the list
     * serializer that ContactsData keeps at position 0, made nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (ContactsData.serializers[0] as KSerializer<List<PhoneData>>).nullable,
        Boolean.serializer(),
        Long.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): ContactsData {
        // One bit per element that was read from the input
        var bitMask = 0
        // These are the values kept for any element the input never supplies: null for the
        // nullable elements and false for the flag.
        var phones: List<PhoneData>? = null
        var bookVisitsEnabled = false
        var agencyId: Long? = null
        var agencyUuid: String? = null
        val d = decoder.beginStructure(descriptor)
        // In sequential mode the decoder delivers all four elements in index order, so every bit
        // gets set and bitMask ends at 15 (1|2|4|8).
        if (d.decodeSequentially()) {
            // previousValue is null because nothing has been read yet in this mode.
            phones = d.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = ContactsData.serializers[0] as DeserializationStrategy<List<PhoneData>?>,
                previousValue = null,
            )
            bitMask = bitMask or 1
            bookVisitsEnabled = d.decodeBooleanElement(
                descriptor = descriptor,
                index = 1,
            )
            bitMask = bitMask or 2
            agencyId = d.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                deserializer = Long.serializer(),
                previousValue = null,
            )
            bitMask = bitMask or 4
            agencyUuid = d.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                deserializer = String.serializer(),
                previousValue = null,
            )
            bitMask = bitMask or 8
        } else {
            // Otherwise the decoder reports indices in any order until DECODE_DONE, and any index
            // outside 0 to 3 raises UnknownFieldException. For example, input holding only
            // bookVisitsEnabled and agencyId yields bitMask 2|4 = 6, and phones and agencyUuid
            // stay null.
            var finish = false
            while (!finish) {
                when (val index = d.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        finish = true
                    }
                    0 -> {
                        // Passing phones hands the deserializer any value already decoded for this
                        // index, in case the same key appears again.
                        phones = d.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = ContactsData.serializers[0] as DeserializationStrategy<List<PhoneData>?>,
                            previousValue = phones,
                        )
                        bitMask = bitMask or 1
                    }
                    1 -> {
                        bookVisitsEnabled = d.decodeBooleanElement(
                            descriptor = descriptor,
                            index = 1,
                        )
                        bitMask = bitMask or 2
                    }
                    2 -> {
                        agencyId = d.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = Long.serializer(),
                            previousValue = agencyId,
                        )
                        bitMask = bitMask or 4
                    }
                    3 -> {
                        agencyUuid = d.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = String.serializer(),
                            previousValue = agencyUuid,
                        )
                        bitMask = bitMask or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed only after all elements are read and before the result is built.
        d.endStructure(descriptor)
        // seen1 tells ContactsData which elements were actually present, separately from their
        // values.
        return ContactsData(
            seen1 = bitMask,
            phones = phones,
            bookVisitsEnabled = bookVisitsEnabled,
            agencyId = agencyId,
            agencyUuid = agencyUuid,
        )
    }

    override fun serialize(encoder: Encoder, value: ContactsData) {
        val c = encoder.beginStructure(descriptor)
        // A null phones list is omitted entirely unless the encoder's shouldEncodeElementDefault
        // asks for it. In that case an explicit null is written.
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.phones != null) {
            c.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = ContactsData.serializers[0] as SerializationStrategy<List<PhoneData>>,
                value = value.phones,
            )
        }
        // The flag has no omission check, so every output contains it, including when it is false.
        c.encodeBooleanElement(
            descriptor = descriptor,
            index = 1,
            value = value.bookVisitsEnabled,
        )
        // The same omission rule as phones applies to a null agencyId.
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.agencyId != null) {
            c.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = Long.serializer(),
                value = value.agencyId,
            )
        }
        // The same rule applies to a null agencyUuid.
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.agencyUuid != null) {
            c.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = String.serializer(),
                value = value.agencyUuid,
            )
        }
        c.endStructure(descriptor)
    }
}
