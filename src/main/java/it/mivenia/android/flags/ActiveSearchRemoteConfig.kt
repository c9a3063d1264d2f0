package it.mivenia.android.flags

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Class that represent remote configuration for active searches.
 *
 * @property maxSearches    maximum number of active searches.
 * @property maxResults     maximum number of results.
 * @property filters        filter keys used by active searches.
 */
@KeepGsonModel
@Serializable
data class ActiveSearchRemoteConfig(
    @SerializedName("maxSearches")
    val maxSearches: Int = 10,
    @SerializedName("maxResults")
    val maxResults: Int = 500,
    @SerializedName("filters")
    val filters: List<String> = listOf("maxPrice"),
    @SerializedName("maxArea")
    val maxArea: Long = 100_000_000L,
    @SerializedName("fieldTrue")
    val fieldTrue: FieldTrue = FieldTrue()
) {
    /**
     * Nested thresholds for the "fieldTrue" block. Its maxResults is read separately from the
     * outer maxResults, so the two limits can differ even though both default to 500.
     */
    @KeepGsonModel
    @Serializable
    data class FieldTrue(
        @SerializedName("maxResults")
        val maxResults: Int = 500,
        @SerializedName("minFilters")
        val minFilters: Int = 7,
        @SerializedName("saveSearchOpenedByUser")
        val saveSearchOpenedByUser: Boolean = true
    )
}
