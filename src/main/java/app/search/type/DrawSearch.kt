/*
 * Parcelable singleton reference whose parcel form is the single int 1; every DrawSearch compares
 * equal, so the fixed hash keeps equals and hashCode consistent.
 */
package app.search.type

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

/**
 * A Draw a search
 *
 */
object DrawSearch : ParcelableRef(), Parcelable {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<DrawSearch> = ParcelCreator(5) as Parcelable.Creator<DrawSearch>

    /**
     * Only the marker is written; there are no fields to store.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawSearch) return false

        return true
    }

    override fun hashCode(): Int = 426497570

    override fun toString(): String = "Draw"
}
