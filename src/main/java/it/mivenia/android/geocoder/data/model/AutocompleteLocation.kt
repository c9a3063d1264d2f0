package it.mivenia.android.geocoder.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel


/**
 * The geolocation related to place from autocompletion network call.
 *
 * @property latitude   The latitude coordinate.
 * @property longitude  The longitude coordinate.
 */
@KeepGsonModel
public data class AutocompleteLocation(
  @field:SerializedName("lat") val latitude: Double,
  @field:SerializedName("lng") val longitude: Double,
)
