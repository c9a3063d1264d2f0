package it.mivenia.android.geo.metro.data.database.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepDbModel

/**
 * Model class for subway lines.
 *
 * @param id                  Line ID.
 * @param name                Line name.
 * @param label               Line label.
 * @param fkCity              City ID the line belongs to.
 * @param i18n                i18n data of the line.
 * @param activeMask          Bitmask.
 */
@KeepDbModel
class MetroLine @JvmOverloads constructor(
    var id: Long = 0,
    var name: String = "",
    var label: String = "",
    var fkCity: Long = 0,
    var i18n: String? = null,
    @field:SerializedName("activeMask")
    var activeMask: Int = 1
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetroLine> = object : Parcelable.Creator<MetroLine> {
            // Order must match writeToParcel; a null name or label comes back as an empty string,
            // so non-null properties never receive null.
            override fun createFromParcel(parcel: Parcel): MetroLine = MetroLine(
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<MetroLine?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Adding or reordering a write here requires the same change in createFromParcel, since fields
     * are read back by position with no tags.
     */
    override fun writeToParcel(dest: Parcel, p1: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(label)
        dest.writeLong(fkCity)
        dest.writeString(i18n)
        dest.writeInt(activeMask)
    }

}
