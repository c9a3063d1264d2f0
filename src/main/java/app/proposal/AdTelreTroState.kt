package app.proposal

import android.os.Parcel
import android.os.Parcelable
import app.contact.ContactArguments
import app.ui.model2.ParcelCreator

/**
 * What the TelreTro screen of an ad is opened with: the advertiser to contact, the ad's price and
 * its contract type. [ParcelCreator] kind 25 reads it back.
 */
data class AdTelreTroState(
    val advertiserInfo: ContactArguments,
    val price: Long,
    val contractType: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Field order is the wire format [ParcelCreator] reads: the advertiser, the price, the type. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        advertiserInfo.writeToParcel(dest, flags)
        dest.writeLong(price)
        dest.writeString(contractType)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AdTelreTroState> = ParcelCreator(25) as Parcelable.Creator<AdTelreTroState>
    }
}
