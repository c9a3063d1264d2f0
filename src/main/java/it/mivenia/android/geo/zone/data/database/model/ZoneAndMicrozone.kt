/*
 * Carries one flattened row that pairs a zone with one of its microzones under an idComune. Unlike
 * Microzone, it compares by value across all twelve fields. hashCode and equals walk the same
 * fields in the same order, so rows are equal only when every field matches. Equal rows also hash
 * alike, so they can serve as set members or map keys.
 */
package it.mivenia.android.geo.zone.data.database.model

import it.mivenia.android.annotations.minification.KeepDbModel

@KeepDbModel
class ZoneAndMicrozone(
    val idComune: Long,
    val zoneName: String?,
    val idZone: Long,
    val isZoneDisabled: Boolean,
    val zoneI18n: String?,
    val zoneActiveMask: Int,
    val idMicrozone: Long,
    val microzoneName: String?,
    val isMicrozoneDisabled: Boolean,
    val microzoneI18n: String?,
    val microzoneActiveMask: Int,
    val microzoneGeotools: Int
) {

    /**
     * Folds each field into an accumulator by multiplying it by 31 and then adding the field's
     * hash. A null string adds 0. For example, idComune 1L gives 1, and a null zoneName then gives
     * 31 * 1 + 0 = 31. Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = idComune.hashCode()
        result = 31 * result + (zoneName?.hashCode() ?: 0)
        result = 31 * result + idZone.hashCode()
        result = 31 * result + isZoneDisabled.hashCode()
        result = 31 * result + (zoneI18n?.hashCode() ?: 0)
        // An Int field is added directly, because an Int's hash is its own value.
        result = 31 * result + zoneActiveMask
        result = 31 * result + idMicrozone.hashCode()
        result = 31 * result + (microzoneName?.hashCode() ?: 0)
        result = 31 * result + isMicrozoneDisabled.hashCode()
        result = 31 * result + (microzoneI18n?.hashCode() ?: 0)
        result = 31 * result + microzoneActiveMask
        result = 31 * result + microzoneGeotools.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ZoneAndMicrozone) {
            return false
        }

        // Checks one field at a time and returns false at the first mismatch. Nullable strings use
        // ==, so two nulls match.
        if (idComune != other.idComune) {
            return false
        }
        if (zoneName != other.zoneName) {
            return false
        }
        if (idZone != other.idZone) {
            return false
        }
        if (isZoneDisabled != other.isZoneDisabled) {
            return false
        }
        if (zoneI18n != other.zoneI18n) {
            return false
        }
        if (zoneActiveMask != other.zoneActiveMask) {
            return false
        }
        if (idMicrozone != other.idMicrozone) {
            return false
        }
        if (microzoneName != other.microzoneName) {
            return false
        }
        if (isMicrozoneDisabled != other.isMicrozoneDisabled) {
            return false
        }
        if (microzoneI18n != other.microzoneI18n) {
            return false
        }
        if (microzoneActiveMask != other.microzoneActiveMask) {
            return false
        }
        if (microzoneGeotools != other.microzoneGeotools) {
            return false
        }

        return true
    }

    /**
     * Labels come from property references, so they stay correct if a field is renamed.
     */
    override fun toString(): String {
        return "ZoneAndMicrozone(" +
            "${::idComune.name}=$idComune, " +
            "${::zoneName.name}=$zoneName, " +
            "${::idZone.name}=$idZone, " +
            "${::isZoneDisabled.name}=$isZoneDisabled, " +
            "${::zoneI18n.name}=$zoneI18n, " +
            "${::zoneActiveMask.name}=$zoneActiveMask, " +
            "${::idMicrozone.name}=$idMicrozone, " +
            "${::microzoneName.name}=$microzoneName, " +
            "${::isMicrozoneDisabled.name}=$isMicrozoneDisabled, " +
            "${::microzoneI18n.name}=$microzoneI18n, " +
            "${::microzoneActiveMask.name}=$microzoneActiveMask, " +
            "${::microzoneGeotools.name}=$microzoneGeotools)"
    }
}
