/*
 * Holds a list of untyped maps and a logged string; the list defaults to empty when it is not
 * passed.
 */
package it.mivenia.android.ad.detail.domain.model

import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class DataMultiAds(
    val list: List<Map<Any, Any>> = ArrayList(),
    val logged: String
)
