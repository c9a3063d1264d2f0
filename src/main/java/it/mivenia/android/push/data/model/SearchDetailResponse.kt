/*
 * Gson model for a search detail payload, where the search arrives as an untyped map and
 * notificationId may be null.
 */
package it.mivenia.android.push.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class SearchDetailResponse(
    @SerializedName("search") val search: Map<String, Any>,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("notificationId") val notificationId: String?,
)
