package it.mivenia.android.push.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel

/**
 * Simple model describing a single entry for notification searches.
 */
@KeepGsonModel
data class PushResponse(
    @SerializedName("totAds") val adsCount: Int,
    @SerializedName("totViews") val viewsCount: Int,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("imageUrl") val imageUrl: String,
)
