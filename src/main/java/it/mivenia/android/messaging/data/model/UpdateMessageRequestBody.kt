package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Request body for updating a message. The updated-at value is sent under the "message" key, so
 * the Kotlin name and the JSON name differ on purpose; renaming the annotation changes the wire
 * format.
 */
@KeepGsonModel
@Serializable
data class UpdateMessageRequestBody(

    /** User identifier. */
    @SerializedName("user")
    val user: UserId,

    /** Updated at timestamp seconds. */
    @SerializedName("message")
    val updatedAt: UpdatedAt,

    /** Thread reference. */
    @SerializedName("thread")
    val thread: ThreadRef,
) {

    /**
     * [Serializable] Model that holds new updated at timestamp seconds.
     */
    @KeepGsonModel
    @Serializable
    data class UpdatedAt(

        /** Updated message timestamp seconds. */
        @SerializedName("sentAt")
        val updatedAtTimestampSeconds: Long,
    )
}
