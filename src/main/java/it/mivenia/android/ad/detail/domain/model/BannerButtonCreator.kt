/*
 * Rebuilds BannerData.BannerButton instances from a Parcel as a Parcelable.Creator.
 */
package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable

class BannerButtonCreator : Parcelable.Creator<BannerData.BannerButton> {
    /**
     * Fields are read in the order the writer must use. Behavior is stored as an enum name, so a
     * null or unknown name throws.
     */
    override fun createFromParcel(parcel: Parcel) = BannerData.BannerButton(
            title = parcel.readString(),
            url = parcel.readString(),
            accent = parcel.readInt(),
            behavior = BannerData.ButtonBehavior.valueOf(parcel.readString()!!)
    )

    override fun newArray(size: Int) = arrayOfNulls<BannerData.BannerButton>(size)
}
