/*
 * Holds one microzone record with its parent keys, disabled flag, i18n text, active mask and
 * geotools value, and bases its identity on idMicrozona alone.
 */
package it.mivenia.android.geo.zone.data.database.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepDbModel

@KeepDbModel
class Microzone(
    val nome: String? = null,
    val idMicrozona: Long = 0,
    val fkMacrozona: Long = 0,
    val fkComune: Long = 0,
    /**
     * Return true if this microzone is disabled.
     */
    val disabled: Boolean = false,
    val i18n: String? = null,
    @field:SerializedName("activeMask")
    val activeMask: Int = 1,
    val fkGeotools: Int? = 0
) {

    private var _id: Long = 0

    /**
     * Two objects are equal only when both are exactly Microzone and share idMicrozona. Name, mask
     * and flags are ignored, so records with the same id collapse in a set.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            (this === other) -> true
            (javaClass != other?.javaClass) -> false
            else -> this.idMicrozona == (other as? Microzone)?.idMicrozona
        }
    }

    /**
     * Uses the same single field as equals, which keeps hashing consistent with equality.
     */
    override fun hashCode() = idMicrozona.hashCode()

    override fun toString(): String {
        return "Microzone(${::_id.name}=$_id, " +
            "${::nome.name}=$nome, " +
            "${::idMicrozona.name}=$idMicrozona, " +
            "${::fkMacrozona.name}=$fkMacrozona, " +
            "${::fkComune.name}=$fkComune, " +
            "${::disabled.name}=$disabled, " +
            "${::i18n.name}=$i18n, " +
            "${::activeMask.name}=$activeMask, " +
            "${::fkGeotools.name}=$fkGeotools)"
    }
}
