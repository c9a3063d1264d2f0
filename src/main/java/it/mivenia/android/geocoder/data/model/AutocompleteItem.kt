package it.mivenia.android.geocoder.data.model

import it.mivenia.android.annotations.minification.KeepGsonModel

import j9.b_2

/**
 * A [AutocompleteItem] instance contains all information related to the result of
 * the operation of autocomplete network call.
 *
 * @property formattedAddress   String address formatted to better user readability.
 * @property address            String address in the humanized form.
 * @property context            Address context.
 * @property type               String type.
 * @property geometry           The [AutocompleteGeometry] for place geometry.
 */
@KeepGsonModel
public data class AutocompleteItem(
  @field:b_2("formatted_address") val formattedAddress: String,
  @field:b_2("address") val address: String,
  @field:b_2("context") val context: String,
  @field:b_2("geometry") val geometry: AutocompleteGeometry,
  @field:b_2("type") val type: String,
)
