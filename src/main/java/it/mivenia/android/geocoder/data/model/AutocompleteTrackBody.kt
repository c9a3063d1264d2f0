package it.mivenia.android.geocoder.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel


/**
 * The autocomplete tracking body.
 *
 * @property requestId  ID of the request.
 * @property key        The tracking key.
 */
@KeepGsonModel
public data class AutocompleteTrackBody(
  @field:SerializedName("requestId") val requestId: String,
  @field:SerializedName("key") val key: String,
)
