/*
 * Decodes and encodes MessageThreadStatus as two elements, a status type and an optional reason
 * string, using kotlinx.serialization's internal serializer types. Decoding follows the same two
 * routes as the participant serializer: an in-order read that marks both elements seen, or an
 * index loop that builds a bitmask. That mask, the type and the reason go to the model's
 * constructor, and encoding delegates to the model's writeSelf.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MessageThreadStatusSerializer2 : GeneratedSerializer<MessageThreadStatus> {
    override val descriptor: SerialDescriptor
    init {
        // Index 0 is type and index 1 is reason; only reason is marked optional.
        val serialDesc = PluginGeneratedSerialDescriptor("it.mivenia.android.messaging.data.model.MessageThreadStatus", this, 2)
        serialDesc.addElement("type", false)
        serialDesc.addElement("reason", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The type serializer comes from the model's own list, while reason uses a nullable string
        // serializer.
        return arrayOf(MessageThreadStatus.getChildSerializers().get(0), StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): MessageThreadStatus {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = MessageThreadStatus.getChildSerializers()
        var reason : String? = null
        // Bitmask of the elements that were decoded
        val seenFields: Int
        var participantType: MessageThreadStatusType? = null

        if (input.decodeSequentially()) {
            // 3 is 1 plus 2, both elements marked as seen.
            seenFields = 3
            participantType = input.decodeSerializableElement(descriptor, 0, serializers.get(0) as DeserializationStrategy<MessageThreadStatusType>, null) as MessageThreadStatusType
            // Reason is decoded as nullable, so an explicit null in the input becomes a null
            // reason.
            reason = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null) as String?
        } else {
            var decodedFields = 0
            var reading = true
            while (reading) {
                val decodeElementIndex = input.decodeElementIndex(descriptor)
                // Type sets bit 1 and reason sets bit 2; input holding only the type ends with the
                // mask 1.
                when (decodeElementIndex) {
                    -1 -> reading = false
                    0 -> {
                        participantType = input.decodeSerializableElement(descriptor, 0, serializers.get(0) as DeserializationStrategy<MessageThreadStatusType>, participantType) as MessageThreadStatusType
                        decodedFields = decodedFields or 1
                    }

                    1 -> {
                        // The reason held so far is passed as the previous value for a repeated
                        // element.
                        reason = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, reason) as String?
                        decodedFields = decodedFields or 2
                    }

                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            seenFields = decodedFields
        }
        input.endStructure(descriptor)
        // If type never arrived, participantType is still null and only the mask records that
        // element 0 was not seen.
        return MessageThreadStatus(seenFields, participantType, reason, null)
    }

    /**
     * The model writes its own elements inside the structure opened and closed here.
     */
    override fun serialize(encoder: Encoder, value: MessageThreadStatus) {
        val serialDesc = this.descriptor
        val output = encoder.beginStructure(serialDesc)
        MessageThreadStatus.writeSelf(value, output, serialDesc)
        output.endStructure(serialDesc)
    }
}
