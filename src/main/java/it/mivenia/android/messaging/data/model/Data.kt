package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a payload may carry any subset of estate,
 * visitPlan and visitRequest, or none.
 */
@KeepGsonModel
@Serializable
data class Data(
    @SerializedName("estate") val estate: Estate? = null,
    @SerializedName("visitPlan") val visitPlan: VisitPlan? = null,
    @SerializedName("visitRequest") val visitRequest: VisitRequest? = null
)
