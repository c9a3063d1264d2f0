/*
 * Country is a database model whose Gson field names come from the companion constants. equals and
 * hashCode use only id and name. Because of this, activeMask, keyUrl, uuid and the private _id
 * have no effect on equality or on hash-based collections.
 */
package it.mivenia.android.geo.country.data.database.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepDbModel


@KeepDbModel
class Country {

    companion object {
        /**
         * These JSON key names feed the SerializedName annotations and are internal, so other code
         * in the module can reuse them.
         */
        internal const val ID = "idNazione"
        internal const val NAME = "nome"
        internal const val ACTIVE_MASK = "active_mask"
        internal const val KEY_URL = "keyurl"
        internal const val UUID = "uuid"
    }

    /*
     * PROPERTIES
     */

    private var _id: Long = 0

    @SerializedName(ID) val id: String = ""
    @SerializedName(NAME) val name: String = ""
    @SerializedName(ACTIVE_MASK) val activeMask = 0
    @SerializedName(KEY_URL) val keyUrl: String? = null
    @SerializedName(UUID) val uuid: String? = null

    /*
     * OVERRIDDEN METHODS
     */

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and also rejects subclasses.
        if (javaClass != other?.javaClass) return false
        other as Country

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
