package app.ui.model2

import android.os.Parcel
import android.os.Parcelable

/** A parcelable group wrapped whole; [ParcelCreator] kind 2 reads it back. */
data class Group2(val value: Parcelable) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(value, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Group2> = ParcelCreator(2) as Parcelable.Creator<Group2>
    }
}
