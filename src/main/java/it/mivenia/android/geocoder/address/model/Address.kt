/*
 * Named address for Gson in which equality ignores the case of name.
 */
package it.mivenia.android.geocoder.address.model

import it.mivenia.android.annotations.minification.KeepGsonModel

import kotlin.jvm.Transient

@KeepGsonModel
public class Address(
  val name: String,
) {
  @Transient
  var id: String? = null

  var latitude: Double = 0.0
  var longitude: Double = 0.0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as Address
    return name.equals(other.name, ignoreCase = true)
  }

  /**
   * Each char goes to upper then lower case, so "Roma" and "ROMA" hash alike.
   */
  override fun hashCode(): Int {
    // Case-insensitive, to stay consistent with equals
    return name.fold(0) { hash, char -> 31 * hash + char.uppercaseChar().lowercaseChar().code }
  }
}
