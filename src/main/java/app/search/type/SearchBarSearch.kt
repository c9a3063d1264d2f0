/*
 * Parcelable singleton reference that writes just the int 1 to a parcel; any two SearchBarSearch
 * values are equal, matching the constant hash code.
 */
package app.search.type

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

/**
 * SearchBar search
 */
object SearchBarSearch : ParcelableRef(), Parcelable {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<SearchBarSearch> = ParcelCreator(8) as Parcelable.Creator<SearchBarSearch>

    /**
     * One int is the whole parcel form, since the object carries no state.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchBarSearch) return false

        return true
    }

    override fun hashCode(): Int = -549646547

    override fun toString(): String = "SearchBar"
}
