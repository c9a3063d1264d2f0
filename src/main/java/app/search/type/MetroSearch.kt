/*
 * Parcelable singleton reference that writes only the int 1 to a parcel; all MetroSearch values
 * are equal, which the constant hash code matches.
 */
package app.search.type

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

/**
 * Reference for metro search.
 */
object MetroSearch : ParcelableRef(), Parcelable {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<MetroSearch> = ParcelCreator(7) as Parcelable.Creator<MetroSearch>

    /**
     * A reader takes back exactly one int and nothing else.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetroSearch) return false

        return true
    }

    override fun hashCode(): Int = 344465403

    override fun toString(): String = "Metro"
}
