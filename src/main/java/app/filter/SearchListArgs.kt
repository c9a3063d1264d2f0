/*
 * Carries a list status and an optional ModeEnum filter through a Parcel. writeToParcel and the
 * shared ParcelCreator in mode 1 must keep the same field order.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable
import search2.ModeEnum

data class SearchListArgs(
    val searchListStatus: Int,
    val selectedFilter: ModeEnum?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(searchListStatus)
        // A null filter is written as flag 0 alone, otherwise flag 1 then the enum name, so the
        // reader knows whether a string follows.
        if (selectedFilter == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeString(selectedFilter.name)
    }

    override fun toString(): String =
        "Args(searchListStatus=$searchListStatus, selectedFilter=$selectedFilter)"

    companion object {
        // Shared creator; mode 1 reads these arguments.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchListArgs> =
            ParcelCreator(1) as Parcelable.Creator<SearchListArgs>
    }
}
