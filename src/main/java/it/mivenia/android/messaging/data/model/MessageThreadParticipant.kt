package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin name phoneNumbers differs from the JSON key, which is pinned to "phones" for both
 * Gson and kotlinx.
 */
@Serializable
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
)
