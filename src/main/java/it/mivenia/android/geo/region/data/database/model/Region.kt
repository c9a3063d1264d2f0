package it.mivenia.android.geo.region.data.database.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepDbModel

/**
 * Represents the Entity Object for a Region database row.
 *
 * @property id                id of region.
 * @property name              name of region.
 * @property county            key of the county of that region, can be null.
 * @property keyUrl            Key to be used to navigate to the region URL.
 */
@KeepDbModel
class Region {

    // Database ID of current entity.
    @Suppress("unused")
    private var _id = 0L



    /**
     * Return the region id (it's not the database identifier).
     *
     * @return [String]
     */
    @SerializedName("idRegione")
     var id: String = ""
        private set


    /**
     * Return the region name.
     *
     * @return [String]
     */
    @SerializedName("nome")
     var name: String? = null
        private set



    /**
     * Return the nation id which the region belongs.
     *
     * @return [String]
     */
    @SerializedName("fkNazione")
     var fkNation: String = ""
        private set



    /**
     * Return the FK to the county, if any.
     *
     * @return [String]
     */
    @SerializedName("fkCapoluogo")
     var county: String? = null
        private set



    /**
     * Return the key to be used to navigate to the region.
     *
     * @return [String]
     */
    @SerializedName("keyurl")
     var keyUrl: String? = null
        private set



    /**
     * Return the active mask of current Region.
     *
     * @return [Int]
     */
    @SerializedName("active_mask")
     var activeMask: Int = 0
        private set




    /**
     * Return the UUID of region.
     *
     * @return [String]
     */
    @SerializedName("uuid")
     var uuid: String? = null
        private set





    /**
     * Equality uses only id and name; fkNation, county, keyUrl, activeMask and uuid are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Region

        if (this.id != other.id) return false
        if (this.name != other.name) return false

        return true
    }




    /**
     * A null name adds 0, so two regions with the same id and no name hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }



}
