/*
 * Holds two required integer settings, flushAt and flushInterval, each bound by SerializedName to
 * a key of the same name.
 */
package it.mivenia.android.flags

import it.mivenia.android.annotations.minification.KeepGsonModel
import j9.SerializedName
import jm.Serializable

/** Represents Segment analytics settings. */
@Serializable
@KeepGsonModel
data class SegmentAnalyticsSettings(
    @SerializedName("flushAt")
    val flushAt: Int,

    @SerializedName("flushInterval")
    val flushInterval: Int
) {
    companion object
}
