/*
 * Parcelable tab state like Ads, with an added optional ModeEnum filter that is written by name.
 */
package app.listing.state

import android.os.Parcel
import android.os.Parcelable
import app.ui.model2.ParcelCreator
import search2.ModeEnum

data class Searches(
    val status: Int,
    val searchesFilter: ModeEnum?,
    override val isSelected: Boolean,
    override val isBadgeVisible: Boolean,
) : AdInfo(1), Parcelable {
    /**
     * A 0 or 1 marker goes before the filter so a reader knows whether a name follows. With a
     * filter set, the order is status, 1, name, isSelected, isBadgeVisible, and the name must
     * match a ModeEnum constant when read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        if (searchesFilter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(searchesFilter.name)
        }
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isBadgeVisible) 1 else 0)
    }

    /** The saved searches this tab lists, by their alert ([searchesFilter]); null for all of them. */
    val mode: ModeEnum?
        get() = searchesFilter

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Searches> = ParcelCreator(20) as Parcelable.Creator<Searches>
    }
}
