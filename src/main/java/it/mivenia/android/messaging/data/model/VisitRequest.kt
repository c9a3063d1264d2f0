package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Every field is non-null with no default, so Gson and kotlinx payloads must carry all six keys;
 * the SerializedName values match the property names.
 */
@KeepGsonModel
@Serializable
data class VisitRequest(
        @SerializedName("visitDays") val visitDays: List<String>,
        @SerializedName("visitTimetables") val visitTimetables: List<String>,
        @SerializedName("visitType") val visitType: String,
        @SerializedName("atAnyTime") val atAnyTime: Boolean,
        @SerializedName("asSoonAsPossible") val asSoonAsPossible: Boolean,
        @SerializedName("note") val note: String
)
