/*
 * Parcelable tab state holding a status plus selection and badge flags.
 */
package app.listing.state

import android.os.Parcel
import android.os.Parcelable
import app.ui.model2.ParcelCreator

data class Ads(
    val status: Int,
    override val isSelected: Boolean,
    override val isBadgeVisible: Boolean,
) : AdInfo(0), Parcelable {
    /**
     * Writes status, then isSelected, then isBadgeVisible, with each boolean as 1 or 0; whatever
     * reads the parcel must follow this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (isBadgeVisible) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ads> = ParcelCreator(19) as Parcelable.Creator<Ads>
    }
}
