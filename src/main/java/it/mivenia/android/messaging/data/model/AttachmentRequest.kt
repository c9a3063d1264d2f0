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

/**
 * Represents an attachment in a http request to the messaging system.
 *
 * @property meta    The attachment metadata.
 * @property payload The payload.
 */
@Serializable(with = AttachmentRequestSerializer::class)
@KeepGsonModel
data class AttachmentRequest(
    @SerializedName("meta")
    val meta: Meta,

    @SerializedName("payload")
    val payload: String
) {
    /**
     * Used by [AttachmentRequestSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, meta: Meta?, payload: String?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x3 != 0x3) throwMissingFieldException(seen, 0x3, AttachmentRequestSerializer.descriptor) }.let { meta!! },
        payload!!,
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: AttachmentRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, AttachmentRequestMetaSerializer, self.meta)
            output.encodeStringElement(serialDesc, 1, self.payload)
        }
    }

    /**
     * The meta object for the attachment request.
     *
     * @property contentTransferEncoding The encoding content format.
     * @property contentType             The content type format.
     * @property filename                The filename of the attachment.
     * @property size                    The file size.
     */
    @Serializable(with = AttachmentRequestMetaSerializer::class)
    @KeepGsonModel
    data class Meta(
        @SerializedName("content_transfer_encoding")
        @SerialName("content_transfer_encoding")
        val contentTransferEncoding: String = "base64",

        @SerializedName("content_type")
        @SerialName("content_type")
        val contentType: String,

        @SerializedName("filename")
        val filename: String,

        @SerializedName("size")
        val size: String
    ) {

        /**
         * Used by [AttachmentRequestMetaSerializer]: seen is the mask of the elements present in the input; a
         * missing required element fails with a missing-field exception, a missing optional one
         * takes its default.
         */
        constructor(seen: Int, contentTransferEncoding: String?, contentType: String?, filename: String?, size: String?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
            seen.also { if (seen and 0xe != 0xe) throwMissingFieldException(seen, 0xe, AttachmentRequestMetaSerializer.descriptor) }.let { if (seen and 0x1 != 0) contentTransferEncoding!! else "base64" },
            contentType!!,
            filename!!,
            size!!,
        )

        companion object {
            @JvmStatic
            fun `write$Self`(self: Meta, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                if (output.shouldEncodeElementDefault(serialDesc, 0) || self.contentTransferEncoding != "base64") {
                    output.encodeStringElement(serialDesc, 0, self.contentTransferEncoding)
                }
                output.encodeStringElement(serialDesc, 1, self.contentType)
                output.encodeStringElement(serialDesc, 2, self.filename)
                output.encodeStringElement(serialDesc, 3, self.size)
            }
        }
    }
}
