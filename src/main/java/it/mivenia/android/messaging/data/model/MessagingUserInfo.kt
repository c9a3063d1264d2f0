@file:Suppress("DEPRECATION_ERROR")

package it.mivenia.android.messaging.data.model

import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Unread thread count together with the current user's identifier.
 */
@Serializable(with = MessagingUserInfoSerializer::class)
@KeepGsonModel
data class MessagingUserInfo(
    @com.google.gson.annotations.SerializedName("threads")
    val threadsInfo: ThreadsInfo,
    @com.google.gson.annotations.SerializedName("user")
    val user: User
) {
    /**
     * Used by [MessagingUserInfoSerializer]: seen is the mask of the elements present in the input; a
     * missing required element fails with a missing-field exception, a missing optional one
     * takes its default.
     */
    constructor(seen: Int, threadsInfo: ThreadsInfo?, user: User?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        seen.also { if (seen and 0x3 != 0x3) throwMissingFieldException(seen, 0x3, MessagingUserInfoSerializer.descriptor) }.let { threadsInfo!! },
        user!!,
    )

    /** The number of threads with unread messages. */
    val unreadThreads: Int
        get() = threadsInfo.unread

    companion object {
        @JvmStatic
        fun writeSelf(self: MessagingUserInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, ThreadsInfoSerializer, self.threadsInfo)
            output.encodeSerializableElement(serialDesc, 1, UserSerializer, self.user)
        }
    }

    /**
     * The unread count is an Int with no default, so it must be present when building this object.
     */
    @Serializable(with = ThreadsInfoSerializer::class)
    @KeepGsonModel
    data class ThreadsInfo(
        @com.google.gson.annotations.SerializedName("unread")
        val unread: Int
    ) {

        /**
         * Used by [ThreadsInfoSerializer]: seen is the mask of the elements present in the input; a
         * missing required element fails with a missing-field exception, a missing optional one
         * takes its default.
         */
        constructor(seen: Int, unread: Int, serializationConstructorMarker: SerializationConstructorMarker?) : this(
            seen.also { if (seen and 0x1 != 0x1) throwMissingFieldException(seen, 0x1, ThreadsInfoSerializer.descriptor) }.let { unread },
        )

        companion object {
            @JvmStatic
            fun writeSelf(self: ThreadsInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeIntElement(serialDesc, 0, self.unread)
            }
        }
    }

    @Serializable(with = UserSerializer::class)
    @KeepGsonModel
    data class User(
        @com.google.gson.annotations.SerializedName("uuid")
        val uuid: String
    ) {

        /**
         * Used by [UserSerializer]: seen is the mask of the elements present in the input; a
         * missing required element fails with a missing-field exception, a missing optional one
         * takes its default.
         */
        constructor(seen: Int, uuid: String?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
            seen.also { if (seen and 0x1 != 0x1) throwMissingFieldException(seen, 0x1, UserSerializer.descriptor) }.let { uuid!! },
        )

        companion object {
            @JvmStatic
            fun writeSelf(self: User, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeStringElement(serialDesc, 0, self.uuid)
            }
        }
    }
}
