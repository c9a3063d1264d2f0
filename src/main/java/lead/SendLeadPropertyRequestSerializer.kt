/*
 * Converts SendLeadPropertyRequest to and from any kotlinx.serialization format by hand, field by
 * field. The descriptor lists ten elements whose indices 0–9 are shared by childSerializers,
 * deserialize and serialize, so all four must change together. deserialize fills locals, records
 * each field it reads as one bit of a mask, and hands the mask and values to the request's
 * constructor. serialize always writes source, name, email and privacy, and writes each nullable
 * field only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lead

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SendLeadPropertyRequestSerializer : GeneratedSerializer<SendLeadPropertyRequest> {
    /**
     * Element names are the keys seen in the encoded form: the property for element 4 is fullName
     * but its key is name, and element 9 is keyed telreTro.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "it.mivenia.android.ad.data.model.lead.SendLeadPropertyRequest",
        this,
        10
    )
        .apply {
            // The second argument marks an element optional: 0, 1, 2, 6, 8 and 9 may be absent
            // from input, while 3, 4, 5 and 7 are required.
            addElement("agencyId", true)
            addElement("estateId", true)
            addElement("message", true)
            addElement("source", false)
            addElement("name", false)
            addElement("email", false)
            addElement("phoneNumber", true)
            addElement("privacy", false)
            addElement("visitRequest", true)
            addElement("telreTro", true)
        }

    /**
     * Order must match element indices: nullable Long for the two ids, nullable String for message
     * and phoneNumber, plain String and Boolean for the required fields, and nullable nested
     * serializers for the last two.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Boolean.serializer(),
            VisitRequestSerializer.nullable,
            TelreTroRequestSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SendLeadPropertyRequest {
        // Bit n is set when element n was read, so reading all ten gives 0x3FF; input with only
        // source, name, email and privacy gives 0x8|0x10|0x20|0x80 = 0xB8.
        var bit0 = 0
        var agencyId: Long? = null
        var estateId: Long? = null
        var message: String? = null
        // Required fields start as empty strings and privacy as false; if absent from input they
        // keep these values and their bits stay clear.
        var source: String = ""
        var fullName: String = ""
        var email: String = ""
        var phoneNumber: String? = null
        var privacy = false
        var visitRequest: VisitRequest? = null
        var telreTroRequest: TelreTroRequest? = null
        val dec = decoder.beginStructure(descriptor)
        // A format that reports sequential decoding supplies every element in index order, so each
        // is read once without asking for its index.
        if (dec.decodeSequentially()) {
            // sequential decoding protocol
            agencyId = dec.decodeNullableSerializableElement(
                descriptor,
                0,
                Long.serializer(),
                agencyId
            )
            bit0 = bit0 or 0x1
            estateId = dec.decodeNullableSerializableElement(
                descriptor,
                1,
                Long.serializer(),
                estateId
            )
            bit0 = bit0 or 0x2
            message = dec.decodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                message
            )
            bit0 = bit0 or 0x4
            source = dec.decodeStringElement(descriptor, 3)
            bit0 = bit0 or 0x8
            fullName = dec.decodeStringElement(descriptor, 4)
            bit0 = bit0 or 0x10
            email = dec.decodeStringElement(descriptor, 5)
            bit0 = bit0 or 0x20
            phoneNumber = dec.decodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                phoneNumber
            )
            bit0 = bit0 or 0x40
            privacy = dec.decodeBooleanElement(descriptor, 7)
            bit0 = bit0 or 0x80
            visitRequest = dec.decodeNullableSerializableElement(
                descriptor,
                8,
                VisitRequestSerializer,
                visitRequest
            )
            bit0 = bit0 or 0x100
            telreTroRequest = dec.decodeNullableSerializableElement(
                descriptor,
                9,
                TelreTroRequestSerializer,
                telreTroRequest
            )
            // After this branch the mask is always 0x3FF.
            bit0 = bit0 or 0x200
        } else {
            // Otherwise elements may come in any order or be missing; the loop asks for the next
            // index until the decoder reports DECODE_DONE.
            var _done = false
            loop@ while (!_done) {
                val _peek = dec.decodeElementIndex(descriptor)
                when (_peek) {
                    0 -> {
                        // A repeated key overwrites the earlier value, and its bit is simply set
                        // again.
                        agencyId = dec.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            Long.serializer(),
                            agencyId
                        )
                        bit0 = bit0 or 0x1
                    }
                    1 -> {
                        estateId = dec.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            Long.serializer(),
                            estateId
                        )
                        bit0 = bit0 or 0x2
                    }
                    2 -> {
                        message = dec.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            message
                        )
                        bit0 = bit0 or 0x4
                    }
                    3 -> {
                        source = dec.decodeStringElement(descriptor, 3)
                        bit0 = bit0 or 0x8
                    }
                    4 -> {
                        fullName = dec.decodeStringElement(descriptor, 4)
                        bit0 = bit0 or 0x10
                    }
                    5 -> {
                        email = dec.decodeStringElement(descriptor, 5)
                        bit0 = bit0 or 0x20
                    }
                    6 -> {
                        phoneNumber = dec.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            String.serializer(),
                            phoneNumber
                        )
                        bit0 = bit0 or 0x40
                    }
                    7 -> {
                        privacy = dec.decodeBooleanElement(descriptor, 7)
                        bit0 = bit0 or 0x80
                    }
                    8 -> {
                        visitRequest = dec.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            VisitRequestSerializer,
                            visitRequest
                        )
                        bit0 = bit0 or 0x100
                    }
                    9 -> {
                        telreTroRequest = dec.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            TelreTroRequestSerializer,
                            telreTroRequest
                        )
                        bit0 = bit0 or 0x200
                    }
                    // Any other index value throws UnknownFieldException carrying that index.
                    CompositeDecoder.DECODE_DONE -> _done = true
                    else -> throw UnknownFieldException(_peek)
                }
            }
        }
        // Reached only after all elements are consumed; if decoding threw, the structure is not
        // ended.
        dec.endStructure(descriptor)
        // The mask is the first constructor argument, before the ten values in element order.
        return SendLeadPropertyRequest(
            bit0,
            agencyId,
            estateId,
            message,
            source,
            fullName,
            email,
            phoneNumber,
            privacy,
            visitRequest,
            telreTroRequest
        )
    }

    /**
     * Elements are written in index order between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, obj: SendLeadPropertyRequest) {
        val output = encoder.beginStructure(descriptor)
        // A null agencyId is left out unless the format asks for defaults; a non-null one is
        // always written. The same rule holds for elements 1, 2, 6, 8 and 9.
        if (output.shouldEncodeElementDefault(this.descriptor, 0) || obj.agencyId != null)
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                Long.serializer(),
                obj.agencyId
            )
        if (output.shouldEncodeElementDefault(this.descriptor, 1) || obj.estateId != null)
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                Long.serializer(),
                obj.estateId
            )
        if (output.shouldEncodeElementDefault(this.descriptor, 2) || obj.message != null)
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                obj.message
            )
        // Required strings and privacy are written unconditionally, so an empty source still
        // appears as an empty string.
        output.encodeStringElement(descriptor, 3, obj.source)
        output.encodeStringElement(descriptor, 4, obj.fullName)
        output.encodeStringElement(descriptor, 5, obj.email)
        if (output.shouldEncodeElementDefault(this.descriptor, 6) || obj.phoneNumber != null)
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                obj.phoneNumber
            )
        output.encodeBooleanElement(descriptor, 7, obj.privacy)
        // visitRequest and telreTroRequest are nested objects written by their own serializers.
        if (output.shouldEncodeElementDefault(
                this.descriptor,
                8
            ) || obj.visitRequest != null
        )
            output.encodeNullableSerializableElement(
                descriptor,
                8,
                VisitRequestSerializer,
                obj.visitRequest
            )
        if (output.shouldEncodeElementDefault(
                this.descriptor,
                9
            ) || obj.telreTroRequest != null
        )
            output.encodeNullableSerializableElement(
                descriptor,
                9,
                TelreTroRequestSerializer,
                obj.telreTroRequest
            )
        output.endStructure(descriptor)
    }
}
