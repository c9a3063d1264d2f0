package it.mivenia.android.geocoder.data.model

import it.mivenia.android.annotations.minification.KeepGsonModel

import j9.b_2

/**
 * The geolocation related to place from autocompletion network call.
 *
 * @property latitude   The latitude coordinate.
 * @property longitude  The longitude coordinate.
 */
@KeepGsonModel
public data class AutocompleteLocation(
  @field:b_2("lat") val latitude: Double,
  @field:b_2("lng") val longitude: Double,
)
