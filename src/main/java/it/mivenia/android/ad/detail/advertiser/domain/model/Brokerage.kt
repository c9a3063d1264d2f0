/*
 * Carries a brokerage mandate's optional expiration value and type, and writes them to a Parcel as
 * a flagged long followed by the type string.
 */
package it.mivenia.android.ad.detail.advertiser.domain.model

import android.os.Parcel
import android.os.Parcelable

import app.locality.location.TypedParcelCreator

import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class Brokerage(
    val mandateExpirationDate: Long? = null,
    val mandateType: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Brokerage> = TypedParcelCreator(19)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeLong needs a non-null value, so a 1 flag comes before the long; a null expiration
        // writes only the 0 flag, then the type.
        if (mandateExpirationDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(mandateExpirationDate)
        }
        dest.writeString(mandateType)
    }
}
