package app.listings

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

/**
 * A badge shown on a listing, given by its number (a count or a resource id); parcelled as one
 * int.
 */
data class Badge(val value: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> = ParcelCreator(28) as Parcelable.Creator<Badge>
    }
}
