/*
 * City holds one city's data with mutable fields and is annotated KeepDbModel and KeepGsonModel.
 * It is Parcelable: writeToParcel and CREATOR must handle the same eleven fields in the same
 * order. Each nullable number, _id and fkTipoGalrorenComune, is preceded by a 0/1 int that marks
 * whether the value follows. equals and hashCode both cover all eleven fields, including the row
 * id _id. As a result, two records for the same idComune are unequal when their _id values differ.
 */
package it.mivenia.android.geo.city.domain.model

import android.os.Parcel
import android.os.Parcelable

import it.mivenia.android.annotations.minification.KeepDbModel
import it.mivenia.android.annotations.minification.KeepGsonModel

/**
 * Every constructor parameter has a default, so City() builds with no arguments; active_mask
 * defaults to 3 and i18n to an empty JSON object string.
 */
@KeepDbModel
@KeepGsonModel
class City(

    private var _id: Long? = 0,
    var idComune: Long = 0,
    var nome: String = "",
    var fkProvincia: String = "",
    var numzone: Int = 0,
    var fkTipoGalrorenComune: Int? = null,
    var capoluogo: Int = 0,
    var disabled: Boolean = false,
    var active_mask: Int = 3,
    var i18n: String? = "{}",
    var order_field: Int = 0

) : Parcelable {

    /** Same as [nome]: the city's name. */
    val name: String
        get() = nome

    /** The local row id of the city; null for a city not read from the database. */
    fun getId(): Long? = _id

    companion object {

        const val TABLE_NAME = "City"

        /**
         * Informs the city is a galroren.
         */
        const val IS_GALROREN = 1

        /**
         * Tells that the city is an urban area.
         */
        const val IS_URBAN_AREA = 2

        @JvmField
        val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {
            // Reads the fields in the order written by writeToParcel
            override fun createFromParcel(source: Parcel): City = City(
                if (source.readInt() == 0) null else source.readLong(),
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt(),
                source.readInt() != 0,
                source.readInt(),
                source.readString(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns idComune, which is separate from the database row id returned by getId.
     */
    fun getCityId(): Long = this.idComune

    /*
     * PUBLIC METHODS
     */

    /**
     * Return `TRUE` if this city is a urban area,
     * `FALSE` otherwise.
     *
     * @return  [Boolean]
     */
    fun isUrbanArea(): Boolean =
            fkTipoGalrorenComune != null && fkTipoGalrorenComune!!.toInt() == IS_URBAN_AREA

    /*
     * OVERRIDDEN METHODS
     */

    override fun hashCode(): Int {
        // Combines every field with the multiplier 31 in constructor order; null fields contribute
        // 0, so equal cities always produce equal hashes.
        var result = _id?.hashCode() ?: 0
        result = 31 * result + idComune.hashCode()
        result = 31 * result + nome.hashCode()
        result = 31 * result + fkProvincia.hashCode()
        result = 31 * result + numzone
        result = 31 * result + (fkTipoGalrorenComune?.hashCode() ?: 0)
        result = 31 * result + capoluogo
        result = 31 * result + disabled.hashCode()
        result = 31 * result + active_mask
        result = 31 * result + (i18n?.hashCode() ?: 0)
        result = 31 * result + order_field.hashCode()
        return result
    }

    override fun toString(): String = "" +
            "City(" +
            "_id=${_id}, " +
            "idComune=$idComune, " +
            "nome=$nome, " +
            "fkProvincia=$fkProvincia, " +
            "numzone=$numzone, " +
            "fkTipoGalrorenComune=$fkTipoGalrorenComune, " +
            "capoluogo=$capoluogo, " +
            "disabled=$disabled, " +
            "active_mask=$active_mask, " +
            "i18n=$i18n, " +
            "order_field=$order_field" +
            ")"

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order is a contract with createFromParcel; reordering or adding a field here
     * without the same change there would misread the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        _id.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(this)
            }
        }

        dest.writeLong(idComune)
        dest.writeString(nome)
        dest.writeString(fkProvincia)
        dest.writeInt(numzone)

        // Writes a presence flag before the value. Example: 2 is written as the ints 1, 2, while
        // null is written only as 0, and createFromParcel reads the flag first to decide whether
        // to read again.
        fkTipoGalrorenComune.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this)
            }
        }

        dest.writeInt(capoluogo)
        // The Boolean goes out as 1 or 0 and is restored by the read with != 0.
        dest.writeInt(if (disabled) 1 else 0)
        dest.writeInt(active_mask)
        // writeString accepts null, so a null i18n comes back as null from readString.
        dest.writeString(i18n)
        dest.writeInt(order_field)
    }

    override fun equals(other: Any?): Boolean {
        // Same instance
        if (this === other) return true

        // Not a City
        if (other !is City) {
            return false
        }

        // Comparing _id means a city without a row id never equals a copy of itself that has one.
        if (_id != other._id) return false
        if (idComune != other.idComune) return false
        if (nome != other.nome) return false
        if (fkProvincia != other.fkProvincia) return false
        if (numzone != other.numzone) return false
        if (fkTipoGalrorenComune != other.fkTipoGalrorenComune) return false
        if (capoluogo != other.capoluogo) return false
        if (disabled != other.disabled) return false
        if (active_mask != other.active_mask) return false
        if (i18n != other.i18n) return false
        return order_field == other.order_field
    }

}
