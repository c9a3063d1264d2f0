@file:Suppress("DEPRECATION_ERROR")

package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.serializer

/**
 * Model class that holds a thread user report form.
 *
 * @property threadId the unique id of the thread
 * @property status the status of the reporting form
 * @property note the optional note of the reporting form
 */
@KeepGsonModel
@Serializable(with = UserReportFormSerializer::class)
data class UserReportForm(

    /** The thread id. */
    @SerializedName("id")
    val threadId: String,

    /** The status of the report form. */
    @SerializedName("status")
    val status: MessageThreadStatusType,

    /** The optional user report note. */
    @SerializedName("note")
    val note: String? = null
) {

    /**
     * Used by [UserReportFormSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, threadId: String?, status: MessageThreadStatusType?, note: String?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x3 != 0x3) throwMissingFieldException(seen, 0x3, UserReportFormSerializer.descriptor) }.let { threadId!! },
        status!!,
        if (seen and 0x4 != 0) note else null,
    )

    companion object {
        /**
         * Element serializers in descriptor order: id, status, note.
         */
        @JvmStatic
        fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            MessageThreadStatusType.serializer(),
            String.serializer().nullable
        )

        @JvmStatic
        fun writeSelf(self: UserReportForm, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.threadId)
            output.encodeSerializableElement(serialDesc, 1, MessageThreadStatusType.serializer(), self.status)
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.note != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.note)
            }
        }
    }
}
