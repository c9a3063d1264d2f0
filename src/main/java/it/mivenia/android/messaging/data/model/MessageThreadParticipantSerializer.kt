/*
 * Decodes and encodes MessageThreadParticipant as a six-element structure, suppressing visibility
 * errors so it can use kotlinx.serialization's internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor. The descriptor built in init fixes the element indices 0 to 5,
 * which childSerializers and deserialize must follow. Decoding either reads every element in order
 * or loops over whatever indices the format reports, recording each seen element as a bit in a
 * mask that goes to the model's constructor with the decoded values. Encoding opens a structure,
 * hands the writing to the model's writeSelf, then closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mivenia.android.messaging.data.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MessageThreadParticipantSerializer : GeneratedSerializer<MessageThreadParticipant> {
    override val descriptor: SerialDescriptor
    init {
        // The serial name is the model's fully qualified class name, and the order of the
        // addElement calls defines each element's index.
        val serialDesc = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.MessageThreadParticipant", this, 6)
        serialDesc.addElement("uuid", false)
        serialDesc.addElement("fullName", false)
        // Only phones is marked optional, so a format may leave it out; the other five are
        // declared required.
        serialDesc.addElement("phones", true)
        serialDesc.addElement("lastRead", false)
        serialDesc.addElement("type", false)
        serialDesc.addElement("extra", false)
        descriptor = serialDesc
    }

    /**
     * Index order must match the descriptor: phones comes from the model's own list and is wrapped
     * as nullable, type comes from the same list, and the extra info uses a fixed serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = MessageThreadParticipant.getChildSerializers()
        return arrayOf(
                StringSerializer,
                StringSerializer,
                (serializers[2] as KSerializer<Any>).nullable,
                LongSerializer,
                serializers[4],
                ParticipantExtraInfoSerializer
        )
    }

    override fun deserialize(decoder: Decoder): MessageThreadParticipant {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = MessageThreadParticipant.getChildSerializers()
        var phones: List<Phone>? = null
        var uuid: String? = null
        var fullName: String? = null
        // Stays 0 when the index loop never reports element 3.
        var lastRead = 0L
        // Bitmask of the elements that were decoded
        val seenFields: Int
        var participantType: ParticipantType? = null

        var participantExtraInfo: ParticipantExtraInfo? = null
        // When the format promises every element in declaration order, each one is read once by
        // its index with no previous value.
        if (input.decodeSequentially()) {
            uuid = input.decodeStringElement(descriptor, 0)
            fullName = input.decodeStringElement(descriptor, 1)
            phones = input.decodeNullableSerializableElement(descriptor, 2, serializers[2] as DeserializationStrategy<List<Phone>?>, null) as List<Phone>?
            lastRead = input.decodeLongElement(descriptor, 3)
            participantType = input.decodeSerializableElement(descriptor, 4, serializers[4] as DeserializationStrategy<ParticipantType>, null) as ParticipantType
            participantExtraInfo = input.decodeSerializableElement(descriptor, 5, ParticipantExtraInfoSerializer, null) as ParticipantExtraInfo
            // 63 is 1+2+4+8+16+32, one bit per element, so all six count as seen.
            seenFields = 63
        } else {
            var decodedFullName: String? = null
            var decodedFields = 0
            var decodedExtra: ParticipantExtraInfo? = null
            var reading = true
            // Each known index sets bit 1 shl index; for example, input holding only uuid and
            // lastRead ends with the mask 1 or 8 = 9.
            while (reading) {
                val decodeElementIndex = input.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> reading = false
                    0 -> {
                        uuid = input.decodeStringElement(descriptor, 0)
                        decodedFields = decodedFields or 1
                    }

                    1 -> {
                        decodedFullName = input.decodeStringElement(descriptor, 1)
                        decodedFields = decodedFields or 2
                    }

                    2 -> {
                        // The value already held is passed as the previous value, so a repeated
                        // phones element is decoded with the earlier result at hand.
                        phones = input.decodeNullableSerializableElement(descriptor, 2, serializers[2] as DeserializationStrategy<List<Phone>?>, phones) as List<Phone>?
                        decodedFields = decodedFields or 4
                    }

                    3 -> {
                        lastRead = input.decodeLongElement(descriptor, 3)
                        decodedFields = decodedFields or 8
                    }

                    4 -> {
                        participantType = input.decodeSerializableElement(descriptor, 4, serializers[4] as DeserializationStrategy<ParticipantType>, participantType) as ParticipantType
                        decodedFields = decodedFields or 16
                    }

                    5 -> {
                        decodedExtra = input.decodeSerializableElement(descriptor, 5, ParticipantExtraInfoSerializer, decodedExtra) as ParticipantExtraInfo
                        decodedFields = decodedFields or 32
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            // Hands the loop's locals to the shared variables that the constructor call below
            // reads.
            participantExtraInfo = decodedExtra
            fullName = decodedFullName
            seenFields = decodedFields
        }
        // Closes the structure before the model is built, so the decoder's position is past this
        // object even if construction throws.
        input.endStructure(descriptor)
        return MessageThreadParticipant(seenFields, uuid, fullName, phones, lastRead, participantType, participantExtraInfo, null)
    }

    /**
     * writeSelf writes every element into the composite encoder opened here, so it must run
     * between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: MessageThreadParticipant) {
        val serialDesc = this.descriptor
        val output = encoder.beginStructure(serialDesc)
        MessageThreadParticipant.writeSelf(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
}
