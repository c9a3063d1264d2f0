/*
 * Maps the JSON "geo" array of numbers onto versions, held as a Long array.
 */
package it.mivenia.android.geo.version.data.api.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
class LastVersion (
    @SerializedName("geo") val versions: Array<Long>
)
