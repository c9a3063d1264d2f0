/*
 * Gson and database model of a zone whose equality and hash use only idMacrozona, so zones sharing
 * that value collapse into one in sets and map keys.
 */
package it.mivenia.android.geo.zone.domain.model

import it.mivenia.android.annotations.minification.KeepDbModel
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
@KeepDbModel
data class Zone(
  var _id: Long? = null,
  var idMacrozona: Long = 0,
  var nome: String = "",
  var fkComune: Long = 0,
  var disabled: Boolean = false,
  var i18n: String? = null,
  var activeMask: Int = 0x1,
  var numZona: Int = 0,
) {

  companion object {
    const val TABLE_NAME = "Zone"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Requires the exact Zone class, so subclass instances are never equal to a Zone.
    if (other == null || Zone::class.java != other.javaClass) {
      return false
    }
    val that = other as Zone

    // _id, nome and the other fields are ignored here.
    return idMacrozona == that.idMacrozona
  }

  override fun hashCode(): Int {
    return idMacrozona.hashCode()
  }
}
