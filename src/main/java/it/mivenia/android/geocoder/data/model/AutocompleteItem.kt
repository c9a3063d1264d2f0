package it.mivenia.android.geocoder.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel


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
  @field:SerializedName("formatted_address") val formattedAddress: String,
  @field:SerializedName("address") val address: String,
  @field:SerializedName("context") val context: String,
  @field:SerializedName("geometry") val geometry: AutocompleteGeometry,
  @field:SerializedName("type") val type: String,
)
