package it.mivenia.android.flags

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Holds the alerts remote feature flag.
 *
 * @property realTime   realtime alert remote config.
 * @property daily      daily alert remote config.
 */
@KeepGsonModel
@Serializable
data class AlertsRemoteConfig(
    @SerializedName("realTime")
    val realTime: RealTime = RealTime(),
    @SerializedName("daily")
    val daily: Daily = Daily()
) {
    /**
     * @suppress
     */
    @KeepGsonModel
    @Serializable
    data class Daily(val maxResults: Int = 4000)
    /**
     * @suppress
     */
    @KeepGsonModel
    @Serializable
    data class RealTime(
        val maxSearches: Int = 20,
        val maxResults: Int = 2_000,
    )
}
