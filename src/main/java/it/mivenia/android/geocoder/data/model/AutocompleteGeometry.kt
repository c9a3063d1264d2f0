package it.mivenia.android.geocoder.data.model

import it.mivenia.android.annotations.minification.KeepGsonModel

import j9.b_2

/**
 * The geometry for place location.
 *
 * @property location   A [AutocompleteLocation] instance containing coordinates for place.
 */
@KeepGsonModel
public data class AutocompleteGeometry(
  @field:b_2("location")
  val location: AutocompleteLocation,
)
