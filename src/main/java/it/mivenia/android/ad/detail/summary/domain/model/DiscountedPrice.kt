/*
 * Carries a nullable start price and a nullable discount, and parcels them by writing both strings
 * in that order, startPrice first; CREATOR is exposed as a @JvmField static.
 */
package it.mivenia.android.ad.detail.summary.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import app.auth.event.ModelParcelCreator

@KeepGsonModel
data class DiscountedPrice(
    val startPrice: String?,
    val discount: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startPrice)
        dest.writeString(discount)
    }

    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator(12)
    }
}
