package it.mivenia.android.push.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel

/**
 * Push response wrapping a list of [PushResponse] entries.
 */
@KeepGsonModel
data class PushListResponse(
    @SerializedName("list") val list: List<PushResponse>,
)
