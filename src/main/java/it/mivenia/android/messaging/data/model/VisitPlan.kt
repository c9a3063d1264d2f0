package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Planned visit details for a message. Every field is a non-null String, including the date and
 * time, which is passed through unparsed.
 */
@KeepGsonModel
@Serializable
data class VisitPlan(

    /** Link for the agent. */
    @SerializedName("agentLink")
    val agentLink: String,

    /** Link for the guest. */
    @SerializedName("guestLink")
    val guestLink: String,

    /** Note of the visit. */
    @SerializedName("note")
    val note: String,

    /** Date and time of the visit. */
    @SerializedName("visitDateTime")
    val visitDateTime: String,

    /** Type of the visit. */
    @SerializedName("visitType")
    val visitType: String,
)
