package it.mivenia.android.geocoder.data.model

import it.mivenia.android.annotations.minification.KeepGsonModel

import j9.b_2

/**
 * The autocomplete tracking body.
 *
 * @property requestId  ID of the request.
 * @property key        The tracking key.
 */
@KeepGsonModel
public data class AutocompleteTrackBody(
  @field:b_2("requestId") val requestId: String,
  @field:b_2("key") val key: String,
)
