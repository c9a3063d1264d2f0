/*
 * Models one participant of a message thread and carries the hand-written parts of its
 * kotlinx.serialization codec, while Gson reads the same fields through their SerializedName keys.
 * On decode, the secondary constructor turns a bitmask of the elements that were present into an
 * instance. On encode, writeSelf emits the six elements by index in descriptor order. The
 * constructor masks, the indices in writeSelf and the order of childSerializers must stay in step,
 * so adding or moving a field means updating all three.
 */
@file:Suppress("DEPRECATION_ERROR")

package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable

/**
 * The presence mask checked by the secondary constructor is 0x3b, binary 111011. Bits 0, 1, 3, 4
 * and 5 (uuid, fullName, lastRead, type, extra) are required, while bit 2 (phones) may be absent
 * and then becomes null. The list is keyed "phones" on the wire for both libraries even though the
 * property is phoneNumbers.
 */
@Serializable(with = MessageThreadParticipantSerializer::class)
@KeepGsonModel
data class MessageThreadParticipant(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerialName("phones")
    @SerializedName("phones")
    val phoneNumbers: List<Phone>? = null,
    @SerializedName("lastRead")
    val lastRead: Long,
    @SerializedName("type")
    val type: ParticipantType,
    @SerializedName("extra")
    val extra: ParticipantExtraInfo
) {

    /**
     * Used by [MessageThreadParticipantSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, uuid: String?, fullName: String?, phoneNumbers: List<Phone>?, lastRead: Long, type: ParticipantType?, extra: ParticipantExtraInfo?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x3b != 0x3b) throwMissingFieldException(seen, 0x3b, MessageThreadParticipantSerializer.descriptor) }.let { uuid!! },
        fullName!!,
        if (seen and 0x4 != 0) phoneNumbers else null,
        lastRead,
        type!!,
        extra!!,
    )

    companion object {
        // Position i must hold the serializer for element i. writeSelf reads entries 2 and 4 from
        // this array, so reordering the fields without reordering the array would encode them with
        // the wrong serializer.
        private val childSerializers: Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer(),
            ListSerializer(Phone.serializer()).nullable,
            Long.serializer(),
            ParticipantType.serializer(),
            ParticipantExtraInfoSerializer
        )

        /**
         * Element serializers in descriptor order: uuid, fullName, phones, lastRead, type, extra.
         */
        @JvmStatic
        fun getChildSerializers(): Array<KSerializer<*>> = childSerializers

        // The unchecked casts are needed because childSerializers is typed as KSerializer<*>.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun writeSelf(self: MessageThreadParticipant, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.uuid)
            output.encodeStringElement(serialDesc, 1, self.fullName)
            // The phone list is skipped when it is null unless the encoder asks for default
            // values, so a missing list stays absent rather than becoming an explicit null.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.phoneNumbers != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, childSerializers[2] as KSerializer<List<Phone>>, self.phoneNumbers)
            }
            output.encodeLongElement(serialDesc, 3, self.lastRead)
            output.encodeSerializableElement(serialDesc, 4, childSerializers[4] as KSerializer<ParticipantType>, self.type)
            output.encodeSerializableElement(serialDesc, 5, ParticipantExtraInfoSerializer, self.extra)
        }
    }
}
