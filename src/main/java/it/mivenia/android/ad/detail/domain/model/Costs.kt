/*
 * Holds two lists of Feature entries, info and details, and is parcelable by hand. Each list is
 * written as its size followed by each Feature's own parcel form, with info first. CREATOR reads
 * them back in that order, so both sides depend on Feature writing and reading the same layout.
 */
package it.mivenia.android.ad.detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class Costs(
    val info: List<Feature>,
    val details: List<Feature>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(info.size)
        for (feature in info) {
            feature.writeToParcel(dest, flags)
        }
        dest.writeInt(details.size)
        for (feature in details) {
            feature.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Costs> {
            override fun createFromParcel(parcel: Parcel): Costs {
                // Each list's size is read just before its elements, and info comes before
                // details, matching writeToParcel.
                return Costs(
                    info = List(parcel.readInt()) { Feature.CREATOR.createFromParcel(parcel) as Feature },
                    details = List(parcel.readInt()) { Feature.CREATOR.createFromParcel(parcel) as Feature }
                )
            }

            override fun newArray(size: Int): Array<Costs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
