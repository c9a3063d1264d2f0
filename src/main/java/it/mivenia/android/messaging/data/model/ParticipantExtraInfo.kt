package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still parses with both Gson and
 * kotlinx.serialization.
 */
@Serializable
@KeepGsonModel
data class ParticipantExtraInfo(
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("agency")
    val agency: String? = null,
    @SerializedName("agencyId")
    val agencyId: Long? = null,
    @SerializedName("address")
    val address: String? = null
)
