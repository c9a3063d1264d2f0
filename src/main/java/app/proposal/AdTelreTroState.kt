package app.proposal

import android.os.Parcel
import android.os.Parcelable
import analytics.events.AdvertiserInfo
import analytics.events.AdvertiserType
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

    /**
     * Built from the ad detail's [AdvertiserInfo]: the ad, the agency (or court) and its phones
     * become the contact arguments of the advertiser.
     */
    constructor(advertiserInfo: AdvertiserInfo, price: Long, contractType: String?) : this(
        ContactArguments(
            adInfo = advertiserInfo.adInfo,
            isAgency = advertiserInfo.type == AdvertiserType.AGENCY,
            agencyId = advertiserInfo.agencyId,
            advertiserName = advertiserInfo.agencyName,
            branchId = advertiserInfo.courtId,
            branchName = advertiserInfo.courtName,
            phones = advertiserInfo.phones,
        ),
        price,
        contractType,
    )

    /** The advertiser the proposal is sent to, as the contact form takes it. */
    val contactArguments: ContactArguments
        get() = advertiserInfo

    /** The ad's price, which the proposed price is measured against. */
    val releaseDate: Long
        get() = price

    /** The remote config key of the allowed deviation from the price: the contract type. */
    val key: String
        get() = contractType.orEmpty()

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
