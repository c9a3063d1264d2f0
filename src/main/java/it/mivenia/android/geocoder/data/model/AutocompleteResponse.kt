package it.mivenia.android.geocoder.data.model

import it.mivenia.android.annotations.minification.KeepGsonModel

import j9.b_2

/**
 * The list of places suggested by autocomplete network call.
 *
 * @property results  The list of [AutocompleteItem] results.
 * @property status   The status of the autocomplete call.
 * @property requestId   Unique id of the request.
 */
@KeepGsonModel
public data class AutocompleteResponse(
  @field:b_2("results") val results: List<AutocompleteItem>,
  @field:b_2("status") val status: String,
  @field:b_2("requestId") val requestId: String,
)
