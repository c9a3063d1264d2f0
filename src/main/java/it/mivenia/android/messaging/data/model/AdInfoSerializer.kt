/*
 * Converts AdInfo to and from any kotlinx.serialization format as a structure of sixteen indexed
 * elements. The descriptor fixes each element's name, index and optionality, and childSerializers
 * lists a serializer per index in that same order. deserialize reads elements at those same
 * indices and sets those same bit positions, so all three must change together. It collects each
 * value in a local, records which ones arrived in a bit mask, and passes the mask, the sixteen
 * values and a null to an AdInfo constructor. serialize opens a structure, lets AdInfo write its
 * elements into it, then closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AdInfoSerializer : GeneratedSerializer<AdInfo> {
    /**
     * The serial name is AdInfo's fully qualified class name, and `this` is handed in as the
     * source of the element serializers.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.AdInfo", this, 16).apply {
                // Element order here is the index order, from id at 0 to analytics at 15. The
                // second argument of addElement marks an element optional, so only id, price,
                // title and isActive, added with false, are required. Names such as "rty" and
                // "galroren" are the exact keys a format reads and writes.
                addElement("id", false)
                addElement("rty", true)
                addElement("price", false)
                addElement("title", false)
                addElement("city", true)
                addElement("galroren", true)
                addElement("microzone", true)
                addElement("address", true)
                addElement("bathrooms", true)
                addElement("floor", true)
                addElement("rooms", true)
                addElement("link", true)
                addElement("imageUrl", true)
                addElement("isActive", false)
                addElement("brokerageId", true)
                addElement("analytics", true)
            }

    /**
     * Each entry lines up with the descriptor index. The required strings use a plain String
     * serializer and isActive uses a Boolean serializer. Every optional element is wrapped as
     * nullable. Slot 10 reuses AdInfo's own table entry at index 10, and slot 15 uses
     * AnalyticsSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, AdInfo.`$childSerializers`.get(10).nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer(), String.serializer().nullable, AnalyticsSerializer.nullable)

    /**
     * Reads elements either in fixed order or by asking the decoder for each index. Every decoded
     * element ORs bit (1 shl index) into seen1 before the object is built.
     */
    override fun deserialize(decoder: Decoder): AdInfo {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // Presence mask: bit n is set once element n has been decoded. An input with only id,
        // price, title and isActive gives 0x1 or 0x4 or 0x8 or 0x2000 = 0x200D, and a full input
        // gives 0xFFFF.
        var seen1: Int = 0
        // Locals start as null, and local13 starts as false. They keep that value for any omitted
        // element, so only the mask tells an absent element from one sent as null.
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        // Element 10's type comes only from AdInfo's serializer table, so the value is held as
        // Any?.
        var local10: Any? = null
        var local11: String? = null
        var local12: String? = null
        var local13: Boolean = false
        var local14: String? = null
        var local15: it.mivenia.android.messaging.data.model.Analytics? = null
        // In sequential mode the decoder supplies every element in descriptor order. All sixteen
        // are therefore read unconditionally and no index is requested.
        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            local0 = dec.decodeStringElement(descriptor, 0)
            seen1 = seen1 or 0x1
            // The current local is passed as the previous value; in this branch it is still null,
            // because each element is read exactly once.
            local1 = dec.decodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), local1)
            seen1 = seen1 or 0x2
            local2 = dec.decodeStringElement(descriptor, 2)
            seen1 = seen1 or 0x4
            local3 = dec.decodeStringElement(descriptor, 3)
            seen1 = seen1 or 0x8
            local4 = dec.decodeNullableSerializableElement<String>(descriptor, 4, String.serializer(), local4)
            seen1 = seen1 or 0x10
            local5 = dec.decodeNullableSerializableElement<String>(descriptor, 5, String.serializer(), local5)
            seen1 = seen1 or 0x20
            local6 = dec.decodeNullableSerializableElement<String>(descriptor, 6, String.serializer(), local6)
            seen1 = seen1 or 0x40
            local7 = dec.decodeNullableSerializableElement<String>(descriptor, 7, String.serializer(), local7)
            seen1 = seen1 or 0x80
            local8 = dec.decodeNullableSerializableElement<String>(descriptor, 8, String.serializer(), local8)
            seen1 = seen1 or 0x100
            local9 = dec.decodeNullableSerializableElement<String>(descriptor, 9, String.serializer(), local9)
            seen1 = seen1 or 0x200
            // The table entry is typed only as KSerializer<*>, so it is cast to a nullable Any
            // strategy to decode.
            local10 = dec.decodeNullableSerializableElement<Any>(descriptor, 10, AdInfo.`$childSerializers`.get(10) as DeserializationStrategy<Any?>, local10)
            seen1 = seen1 or 0x400
            local11 = dec.decodeNullableSerializableElement<String>(descriptor, 11, String.serializer(), local11)
            seen1 = seen1 or 0x800
            local12 = dec.decodeNullableSerializableElement<String>(descriptor, 12, String.serializer(), local12)
            seen1 = seen1 or 0x1000
            local13 = dec.decodeBooleanElement(descriptor, 13)
            seen1 = seen1 or 0x2000
            local14 = dec.decodeNullableSerializableElement<String>(descriptor, 14, String.serializer(), local14)
            seen1 = seen1 or 0x4000
            local15 = dec.decodeNullableSerializableElement<it.mivenia.android.messaging.data.model.Analytics>(descriptor, 15, AnalyticsSerializer, local15)
            seen1 = seen1 or 0x8000

        } else {
            // The loop ends only on DECODE_DONE, so elements may come in any order, and optional
            // ones may not come at all.
            var input = true
            while (input) {
                val index: Int = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        input = false
                    }

                    0 -> {
                        local0 = dec.decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 0x1
                    }

                    1 -> {
                        // A repeated key decodes again and overwrites the local. The OR leaves an
                        // already set bit unchanged.
                        local1 = dec.decodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), local1)
                        seen1 = seen1 or 0x2
                    }

                    2 -> {
                        local2 = dec.decodeStringElement(descriptor, 2)
                        seen1 = seen1 or 0x4
                    }

                    3 -> {
                        local3 = dec.decodeStringElement(descriptor, 3)
                        seen1 = seen1 or 0x8
                    }

                    4 -> {
                        local4 = dec.decodeNullableSerializableElement<String>(descriptor, 4, String.serializer(), local4)
                        seen1 = seen1 or 0x10
                    }

                    5 -> {
                        local5 = dec.decodeNullableSerializableElement<String>(descriptor, 5, String.serializer(), local5)
                        seen1 = seen1 or 0x20
                    }

                    6 -> {
                        local6 = dec.decodeNullableSerializableElement<String>(descriptor, 6, String.serializer(), local6)
                        seen1 = seen1 or 0x40
                    }

                    7 -> {
                        local7 = dec.decodeNullableSerializableElement<String>(descriptor, 7, String.serializer(), local7)
                        seen1 = seen1 or 0x80
                    }

                    8 -> {
                        local8 = dec.decodeNullableSerializableElement<String>(descriptor, 8, String.serializer(), local8)
                        seen1 = seen1 or 0x100
                    }

                    9 -> {
                        local9 = dec.decodeNullableSerializableElement<String>(descriptor, 9, String.serializer(), local9)
                        seen1 = seen1 or 0x200
                    }

                    10 -> {
                        local10 = dec.decodeNullableSerializableElement<Any>(descriptor, 10, AdInfo.`$childSerializers`.get(10) as DeserializationStrategy<Any?>, local10)
                        seen1 = seen1 or 0x400
                    }

                    11 -> {
                        local11 = dec.decodeNullableSerializableElement<String>(descriptor, 11, String.serializer(), local11)
                        seen1 = seen1 or 0x800
                    }

                    12 -> {
                        local12 = dec.decodeNullableSerializableElement<String>(descriptor, 12, String.serializer(), local12)
                        seen1 = seen1 or 0x1000
                    }

                    13 -> {
                        local13 = dec.decodeBooleanElement(descriptor, 13)
                        seen1 = seen1 or 0x2000
                    }

                    14 -> {
                        local14 = dec.decodeNullableSerializableElement<String>(descriptor, 14, String.serializer(), local14)
                        seen1 = seen1 or 0x4000
                    }

                    15 -> {
                        local15 = dec.decodeNullableSerializableElement<it.mivenia.android.messaging.data.model.Analytics>(descriptor, 15, AnalyticsSerializer, local15)
                        seen1 = seen1 or 0x8000
                    }

                    else -> {
                        // Any index that is neither DECODE_DONE nor 0..15 aborts the whole decode.
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        // The structure is closed before the result is built, so the decoder consumes the end of
        // this object even when elements were missing.
        dec.endStructure(descriptor)

        // The mask comes first and the values follow in descriptor order. A trailing null fills
        // the last parameter.
        return AdInfo(
                seen1,
                local0,
                local1,
                local2,
                local3,
                local4,
                local5,
                local6,
                local7,
                local8,
                local9,
                local10,
                local11,
                local12,
                local13,
                local14,
                local15,
                null
        )
    }

    /**
     * The same descriptor object opens and closes the structure. AdInfo's `write$Self` decides
     * which elements are written between the two calls.
     */
    override fun serialize(encoder: Encoder, `value`: AdInfo) {
        val desc: SerialDescriptor = descriptor;
        val output: CompositeEncoder = encoder.beginStructure(descriptor);
        AdInfo.`write$Self`(value, output, desc);
        output.endStructure(descriptor);
    }
}
