package it.mivenia.android.geo.province.domain.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepDbModel

/**
 * Represents the Entity Object for a Province database row.
 *
 * @property id            id of province.
 * @property name          name of the province.
 * @property fkRegion      relative key to a region.
 */
 @KeepDbModel
class Province {

    // Database ID of current entity.
    @Suppress("unused")
    private var _id = 0L



    @SerializedName("idProvincia")
     var id: String = ""
        private set




    @SerializedName("nome")
     var name: String = ""
        private set




    @SerializedName("fkRegione")
     var fkRegion: String = ""
        private set



    @SerializedName("active_mask")
     var activeMask: Int = 0
        private set


     /**
      * Has no serialized name and starts false, changed only inside this class.
      */
     var disabled: Boolean = false
        private set



     var i18n: String? = null
        private set




    /**
     * Only id and name take part in equality; fkRegion, activeMask, disabled and i18n are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Province

        if (this.id != other.id) return false
        if (this.name != other.name) return false

        return true
    }



    /**
     * Hashes the same two fields that equals compares, so equal provinces share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }


}
