package it.mivenia.android.flags

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Object that describes how the listing's technical specifications are shown.
 * @property order      sequence of keys which identifies the order in which the detailed technical
 *                      specifications of a listing should be shown; empty by default.
 *
 * @property maxItems   maximum number of visible valid features.
 */
@KeepGsonModel
@Serializable
data class AdFeaturesOrderSpecsFlag(
    @SerializedName("order")
    val order: List<String> = emptyList(),
    @SerializedName("max_count")
    val maxItems: Int = 0,
)
