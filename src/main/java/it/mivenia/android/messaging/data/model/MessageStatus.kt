/*
 * Maps a message's read state to the wire strings "read" and "not-read" for both Gson and
 * kotlinx.serialization, and caches the enum's serializer for reuse.
 */
package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@KeepGsonModel
enum class MessageStatus {
    @SerializedName("read")
    @SerialName("read")
    READ,

    @SerializedName("not-read")
    @SerialName("not-read")
    UNREAD;

    companion object {
        /**
         * PUBLICATION lets concurrent first calls each build a serializer, but only the first
         * finished value is kept and returned to every caller.
         */
        private val serializerLazy: Lazy<KSerializer<MessageStatus>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }

        /**
         * The enum's serializer, built on first use and then shared.
         */
        @JvmStatic
        fun getCachedSerializerLazy(): Lazy<KSerializer<MessageStatus>> = serializerLazy
    }
}
