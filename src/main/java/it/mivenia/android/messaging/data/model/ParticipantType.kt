/*
 * Lists the participant kinds, each mapped to its own name as a string for both Gson and
 * kotlinx.serialization.
 */
package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
@KeepGsonModel
enum class ParticipantType {
    @SerializedName("PRIVATE")
    PRIVATE,
    @SerializedName("AGENT")
    AGENT,
    @SerializedName("AGENCY")
    AGENCY;

    companion object {
        /**
         * PUBLICATION mode needs no lock: concurrent first callers may each build a serializer,
         * but only one instance is published and returned afterwards.
         */
        private val serializerLazy: Lazy<KSerializer<ParticipantType>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }

        /**
         * The enum's serializer, built on first use and then shared.
         */
        @JvmStatic
        fun getSerializerDelegate(): Lazy<KSerializer<ParticipantType>> = serializerLazy
    }
}
