package it.mivenia.android.flags

import it.mivenia.android.annotations.minification.KeepGsonModel
import j9.SerializedName
import jm.Serializable

/** Feature flag settings for the `TelreTro` feature. */
@Serializable
@KeepGsonModel
data class TelreTroSettings(
    /**
     * Max reduction percentages, keyed by a string.
     * The value is the max percentage reduction for that key.
     */
    @SerializedName("maxReductionPercentages")
    val maxReductionPercentages: Map<String, Double> = emptyMap()
) {
    /**
     * DEFAULT_PERCENTAGE is private and nothing in this class reads it, so an absent key gets no
     * fallback from here.
     */
    companion object {
        /** Default maximum percentage for reductions. */
        private const val DEFAULT_PERCENTAGE = 0.2
    }
}
