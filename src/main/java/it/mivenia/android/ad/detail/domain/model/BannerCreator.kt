/*
 * Rebuilds a BannerData.Banner from a Parcel, reading fields in a fixed order that must match the
 * writer. Icon and position are stored as enum names, so a null or unknown name throws.
 */
package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable

class BannerCreator : Parcelable.Creator<BannerData.Banner> {
    override fun createFromParcel(parcel: Parcel) = BannerData.Banner(
            icon = BannerData.BannerIcon.valueOf(parcel.readString()!!),
            description = parcel.readString(),
            bottomDescription = parcel.readString(),
            partnerName = parcel.readString(),
            buttons = mutableListOf<BannerData.BannerButton>().apply {
                // An int count comes before the buttons, and each button is read inline from the
                // same parcel through BannerButton.CREATOR. A count of zero gives an empty list.
                repeat(parcel.readInt()) {
                    this += BannerData.BannerButton.CREATOR.createFromParcel(parcel)
                }
            },
            image = parcel.readString(),
            position = BannerData.BannerPosition.valueOf(parcel.readString()!!)
    )

    override fun newArray(size: Int) = arrayOfNulls<BannerData.Banner>(size)
}
