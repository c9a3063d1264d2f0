/*
 * Holds a thread's status as a required type plus an optional reason. The secondary constructor
 * validates a presence mask, writeSelf encodes the two elements in order, and childSerializers
 * supplies the serializer for each element. Object-shaped statuses handled by
 * MessageThreadStatusSerializer go through MessageThreadStatus.serializer(), which the class
 * annotation binds to MessageThreadStatusSerializer2.
 */
@file:Suppress("DEPRECATION_ERROR")

package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Mask 0x1 makes only type (bit 0) required. Bit 0x2 marks reason, which becomes null when absent,
 * so an object holding just "type" decodes successfully.
 */
@Serializable(with = MessageThreadStatusSerializer2::class)
@KeepGsonModel
data class MessageThreadStatus(
    @SerializedName("type")
    val type: MessageThreadStatusType,
    @SerializedName("reason")
    val reason: String? = null
) {

    /**
     * Used by [MessageThreadStatusSerializer2]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, type: MessageThreadStatusType?, reason: String?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x1 != 0x1) throwMissingFieldException(seen, 0x1, MessageThreadStatusSerializer2.descriptor) }.let { type!! },
        if (seen and 0x2 != 0) reason else null,
    )

    companion object {
        // Index 0 is the type serializer that writeSelf casts and uses, and index 1 allows a null
        // reason.
        private val childSerializers: Array<KSerializer<*>> = arrayOf(
            MessageThreadStatusType.serializer(),
            String.serializer().nullable
        )

        /**
         * Element serializers in descriptor order: type, reason.
         */
        @JvmStatic
        fun getChildSerializers(): Array<KSerializer<*>> = childSerializers

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun writeSelf(self: MessageThreadStatus, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, getChildSerializers()[0] as KSerializer<MessageThreadStatusType>, self.type)
            // reason is omitted when it is null unless the encoder requests defaults, so a status
            // without a reason writes only its type.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.reason != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.reason)
            }
        }
    }
}
