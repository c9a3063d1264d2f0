/*
 * Carries one string list, order, bound to the key "order" and empty when the constructor gets no
 * value.
 */
package it.mivenia.android.flags

import it.mivenia.android.annotations.minification.KeepGsonModel
import j9.SerializedName
import jm.Serializable

/** Feature flag settings for the `TopLevelFilters`. */
@Serializable
@KeepGsonModel
data class TopLevelFilters(
    @SerializedName("order")
    val order: List<String> = listOf()
) {
    companion object
}
