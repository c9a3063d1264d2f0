package contact

import ad.detail2.AdInfo
import android.os.Parcel
import android.os.Parcelable
import app.analytics2.EntryPoint
import app.search4.ParcelableEvent
import app.ui.model2.ParcelCreator
import java.util.Date
import model.ContactItem

/**
 * What the contact screens need to contact an advertiser: the ad (if any), the agency or court
 * branch with its phones, and where the contact started from. The parcel layout is the one
 * [ParcelCreator] kind 7 reads back, field by field in constructor order.
 */
class ContactArguments(
    @JvmField val userId: String? = null,
    @JvmField val bccAddresses: String? = null,
    @JvmField val adInfo: AdInfo? = null,
    @JvmField val isAgency: Boolean? = null,
    @JvmField val agencyId: String? = null,
    @JvmField val advertiserName: String? = null,
    @JvmField val branchId: String? = null,
    @JvmField val branchName: String? = null,
    @JvmField val isProfessional: Boolean = false,
    @JvmField val phones: List<Parcelable?> = emptyList(),
    @JvmField val position: Int? = null,
    @JvmField val origin: ParcelableEvent? = null,
    @JvmField val entryPoint: EntryPoint? = null,
    @JvmField val interactionId: String? = null,
    @JvmField val scheduledDate: Date? = null,
) : Parcelable, ContactItem {

    /**
     * The arguments of contacting an agency or court branch, from the listing's [listingEntryPoint]:
     * a professional advertiser is contacted as an agency, under its [agencyId].
     */
    constructor(
        agencyId: String?,
        branchId: String?,
        branchName: String?,
        advertiserName: String?,
        isProfessional: Boolean,
        phones: List<Parcelable?>,
        listingEntryPoint: EntryPoint?,
    ) : this(
        isAgency = isProfessional,
        agencyId = agencyId,
        advertiserName = advertiserName,
        branchId = branchId,
        branchName = branchName,
        isProfessional = isProfessional,
        phones = phones,
        entryPoint = listingEntryPoint,
    )

    /**
     * The arguments of contacting an agency or court branch, for Java callers that pass the mask
     * of the defaulted parameters as [defaults]; as above, a professional advertiser is contacted
     * as an agency.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        userId: String?,
        bccAddresses: String?,
        adInfo: AdInfo?,
        agencyId: String?,
        advertiserName: String?,
        branchId: String?,
        branchName: String?,
        isProfessional: Boolean,
        phones: List<Parcelable?>,
        position: Int?,
        origin: ParcelableEvent?,
        entryPoint: EntryPoint?,
        defaults: Int,
    ) : this(
        userId = userId,
        bccAddresses = bccAddresses,
        adInfo = adInfo,
        isAgency = isProfessional,
        agencyId = agencyId,
        advertiserName = advertiserName,
        branchId = branchId,
        branchName = branchName,
        isProfessional = isProfessional,
        phones = phones,
        position = position,
        origin = origin,
        entryPoint = entryPoint,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(bccAddresses)
        dest.writeParcelable(adInfo, flags)
        // A null flag is written as 0 with no value after it.
        if (isAgency == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAgency) 1 else 0)
        }
        dest.writeString(agencyId)
        dest.writeString(advertiserName)
        dest.writeString(branchId)
        dest.writeString(branchName)
        dest.writeInt(if (isProfessional) 1 else 0)
        dest.writeInt(phones.size)
        for (phone in phones) {
            dest.writeParcelable(phone, flags)
        }
        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(position)
        }
        dest.writeParcelable(origin, flags)
        dest.writeParcelable(entryPoint, flags)
        dest.writeString(interactionId)
        dest.writeSerializable(scheduledDate)
    }

    override fun toString(): String =
        "ContactArguments(userId=$userId, adInfo=$adInfo, agencyId=$agencyId, advertiserName=$advertiserName, " +
            "branchId=$branchId, branchName=$branchName, isProfessional=$isProfessional, phones=$phones, " +
            "position=$position, origin=$origin, entryPoint=$entryPoint)"

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ContactArguments> =
            ParcelCreator(7) as Parcelable.Creator<ContactArguments>
    }
}
