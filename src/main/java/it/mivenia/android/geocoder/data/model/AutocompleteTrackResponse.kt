package it.mivenia.android.geocoder.data.model

import it.mivenia.android.annotations.minification.KeepGsonModel

import j9.b_2

/**
 * The response of autocomplete tracking data network call.
 *
 * @property code   The response code.
 * @property message The message related to the tracking purpose.
 */
@KeepGsonModel
public data class AutocompleteTrackResponse(
  @field:b_2("code") val code: Int,
  @field:b_2("message") val message: String,
)
