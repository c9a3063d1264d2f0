package it.mivenia.android.geocoder.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel


/**
 * The list of places suggested by autocomplete network call.
 *
 * @property results  The list of [AutocompleteItem] results.
 * @property status   The status of the autocomplete call.
 * @property requestId   Unique id of the request.
 */
@KeepGsonModel
public data class AutocompleteResponse(
  @field:SerializedName("results") val results: List<AutocompleteItem>,
  @field:SerializedName("status") val status: String,
  @field:SerializedName("requestId") val requestId: String,
)
