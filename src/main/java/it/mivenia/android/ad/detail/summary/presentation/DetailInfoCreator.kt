/*
 * Rebuilds a DetailInfo from a parcel, reading in the order writeToParcel used.
 */
package it.mivenia.android.ad.detail.summary.presentation

import android.os.Parcel
import android.os.Parcelable

class DetailInfoCreator : Parcelable.Creator<DetailInfo> {
    override fun createFromParcel(parcel: Parcel): DetailInfo {
        // Throws if either string is null or if the name matches no Type constant.
        return DetailInfo(DetailInfo.Type.valueOf(parcel.readString()!!), parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<DetailInfo?> {
        return arrayOfNulls(size)
    }
}
