package it.mivenia.android.geocoder.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel


/**
 * The geometry for place location.
 *
 * @property location   A [AutocompleteLocation] instance containing coordinates for place.
 */
@KeepGsonModel
public data class AutocompleteGeometry(
  @field:SerializedName("location")
  val location: AutocompleteLocation,
)
