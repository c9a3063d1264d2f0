/*
 * A mutable station record with coordinates, an enabled int, a line key, a stop number, optional
 * i18n text and an activeMask, which Gson reads under that name. It round-trips through an Android
 * Parcel, with CREATOR reading the nine fields in the same order that writeToParcel writes them.
 */
package it.mivenia.android.geo.metro.data.database.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepDbModel

@KeepDbModel
data class MetroStation @JvmOverloads constructor(
    var id: Long = 0,
    var name: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var enabled: Int = 1,
    var fkMetro: Long = 0,
    var stopNumber: Int = 0,
    var i18n: String? = null,
    @field:SerializedName("activeMask")
    var activeMask: Int = 1
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetroStation> = object : Parcelable.Creator<MetroStation> {
            // A null name in the parcel becomes an empty string, while i18n stays nullable.
            override fun createFromParcel(parcel: Parcel): MetroStation = MetroStation(
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<MetroStation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Any change to the order or types here needs the same change in createFromParcel, or later
     * fields are read misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(enabled)
        dest.writeLong(fkMetro)
        dest.writeInt(stopNumber)
        dest.writeString(i18n)
        dest.writeInt(activeMask)
    }
}
