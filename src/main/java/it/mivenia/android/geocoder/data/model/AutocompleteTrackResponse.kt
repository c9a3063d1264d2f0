package it.mivenia.android.geocoder.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel


/**
 * The response of autocomplete tracking data network call.
 *
 * @property code   The response code.
 * @property message The message related to the tracking purpose.
 */
@KeepGsonModel
public data class AutocompleteTrackResponse(
  @field:SerializedName("code") val code: Int,
  @field:SerializedName("message") val message: String,
)
