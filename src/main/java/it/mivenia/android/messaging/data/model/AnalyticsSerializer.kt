/*
 * Reads and writes Analytics through kotlinx.serialization as a structure of eleven optional,
 * nullable string elements. The descriptor fixes each element's name and index. childSerializers
 * returns the element serializers in that same index order, and deserialize reads by those
 * indices. Decoding collects values into locals plus a bit mask of the indices it saw, then builds
 * Analytics from the mask and the values. Encoding is handed to Analytics.write$Self between
 * beginStructure and endStructure, and the file-level suppression lets the code reach members
 * whose visibility would otherwise block it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A single shared instance that holds no mutable state, so one object serves every Analytics
 * value.
 */
@OptIn(InternalSerializationApi::class)
object AnalyticsSerializer : GeneratedSerializer<Analytics> {
    /** Descriptor listing the serialized fields; all of them are optional. */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.messaging.data.model.Analytics",
        this,
        11
    ).apply {
        // Element indices follow call order, from price at 0 to agencyId at 10. The when branches
        // and bit positions in deserialize rely on this order, so inserting or reordering an
        // element means renumbering all of them. The true flag marks each element as optional, so
        // input may leave it out.
        addElement("price", true)
        addElement("priceRange", true)
        addElement("country", true)
        addElement("region", true)
        addElement("province", true)
        addElement("galroren", true)
        addElement("microzone", true)
        addElement("typology", true)
        addElement("contract", true)
        addElement("advertiser", true)
        addElement("agencyId", true)
    }

    /**
     * A PluginGeneratedSerialDescriptor built with this takes its element descriptors from this
     * array, so entry n must describe element n. All eleven elements are nullable strings, which
     * is why one String serializer is reused, each time wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    /**
     * There are two read paths. When the format promises elements in declaration order, all eleven
     * are read in one pass; otherwise elements are pulled by index until the decoder reports none
     * left. Any element absent from the input stays null with its bit clear. Example: input
     * holding only country and typology sets bits 2 and 7, giving a mask of 4 + 128 = 132.
     */
    override fun deserialize(decoder: Decoder): Analytics {
        var tmpPrice: String? = null
        var tmpPriceRange: String? = null
        var tmpCountry: String? = null
        var tmpRegion: String? = null
        var tmpProvince: String? = null
        var tmpGalroren: String? = null
        var tmpMicrozone: String? = null
        var tmpTypology: String? = null
        var tmpContract: String? = null
        var tmpAdvertiser: String? = null
        var tmpAgencyId: String? = null
        // Bit n is set once element n has been read
        var bitMask0: Int
        // beginStructure must come before every element read and be paired with endStructure
        // below; the returned composite decoder, not the outer one, does the element reads.
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            val stringSerializer = String.serializer()
            tmpPrice = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null)
            tmpPriceRange = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
            tmpCountry = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null)
            tmpRegion = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null)
            tmpProvince = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null)
            tmpGalroren = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null)
            tmpMicrozone = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, stringSerializer, null)
            tmpTypology = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, stringSerializer, null)
            tmpContract = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, stringSerializer, null)
            tmpAdvertiser = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, stringSerializer, null)
            tmpAgencyId = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, stringSerializer, null)
            // 2047 is 0b111_1111_1111, the low eleven bits, because this path reads every element
            // exactly once.
            bitMask0 = 2047
        } else {
            bitMask0 = 0
            // decodeElementIndex returns -1 when the structure is exhausted, which ends the loop,
            // and an index outside 0..10 raises UnknownFieldException. If an element repeats, the
            // later value replaces the earlier one and the mask does not change, because its bit
            // is already set.
            loop@ while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    -1 -> break@loop
                    0 -> {
                        // The current value goes in as previousValue, so a format can merge a
                        // repeated element. OR-ing in the bit keeps the bits set by elements read
                        // earlier.
                        tmpPrice = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), tmpPrice)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        tmpPriceRange = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), tmpPriceRange)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        tmpCountry = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), tmpCountry)
                        bitMask0 = bitMask0 or 0b100
                    }
                    3 -> {
                        tmpRegion = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), tmpRegion)
                        bitMask0 = bitMask0 or 0b1000
                    }
                    4 -> {
                        tmpProvince = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), tmpProvince)
                        bitMask0 = bitMask0 or 0b10000
                    }
                    5 -> {
                        tmpGalroren = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), tmpGalroren)
                        bitMask0 = bitMask0 or 0b100000
                    }
                    6 -> {
                        tmpMicrozone = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), tmpMicrozone)
                        bitMask0 = bitMask0 or 0b1000000
                    }
                    7 -> {
                        tmpTypology = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), tmpTypology)
                        bitMask0 = bitMask0 or 0b10000000
                    }
                    8 -> {
                        tmpContract = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), tmpContract)
                        bitMask0 = bitMask0 or 0b100000000
                    }
                    9 -> {
                        tmpAdvertiser = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), tmpAdvertiser)
                        bitMask0 = bitMask0 or 0b1000000000
                    }
                    10 -> {
                        tmpAgencyId = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, String.serializer(), tmpAgencyId)
                        bitMask0 = bitMask0 or 0b10000000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure after the last read; a format can use this call to consume its
        // closing token or check for leftover input.
        compositeDecoder.endStructure(descriptor)
        // The mask comes first, followed by the values in element-index order; the constructor
        // parameters are positional, so this order must match the descriptor.
        return Analytics(
            bitMask0,
            tmpPrice,
            tmpPriceRange,
            tmpCountry,
            tmpRegion,
            tmpProvince,
            tmpGalroren,
            tmpMicrozone,
            tmpTypology,
            tmpContract,
            tmpAdvertiser,
            tmpAgencyId,
            null
        )
    }

    /**
     * Writing is handed to Analytics.write$Self with this descriptor and the composite encoder;
     * the surrounding beginStructure and endStructure calls frame the object in the output.
     */
    override fun serialize(encoder: Encoder, value: Analytics) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        Analytics.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
