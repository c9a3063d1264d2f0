/*
 * Rebuilds a BannerData from a parcel by reading two length-prefixed lists of banners in order,
 * decoding each banner with the Banner creator.
 */
package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Creates [BannerData] instances from a [Parcel].
 */
class BannerDataCreator : Parcelable.Creator<BannerData> {
    override fun createFromParcel(source: Parcel): BannerData {
        val firstSize = source.readInt()
        val first = ArrayList<BannerData.Banner>(firstSize)
        repeat(firstSize) { first.add(BannerData.Banner.CREATOR.createFromParcel(source)) }
        // The second count is read only after every banner of the first list, so the writer must
        // use the same order; counts 2 and 1 mean: 2, two banners, 1, one banner.
        val secondSize = source.readInt()
        val second = ArrayList<BannerData.Banner>(secondSize)
        repeat(secondSize) { second.add(BannerData.Banner.CREATOR.createFromParcel(source)) }
        return BannerData(first, second)
    }

    override fun newArray(size: Int): Array<BannerData?> = arrayOfNulls(size)
}
