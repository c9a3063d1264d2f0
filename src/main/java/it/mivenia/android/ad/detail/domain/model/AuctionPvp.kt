/*
 * Parcelable holder for one nullable url. The parcel carries only that string: writeToParcel
 * writes it, and CREATOR reads it back from the same position.
 */
package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class AuctionPvp(
    val url: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so a null url comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuctionPvp> {
            override fun createFromParcel(parcel: Parcel): AuctionPvp {
                return AuctionPvp(parcel.readString())
            }

            override fun newArray(size: Int): Array<AuctionPvp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
