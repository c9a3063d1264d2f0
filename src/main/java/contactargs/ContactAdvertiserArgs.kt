package contactargs

import ad.detail2.AdInfo
import android.os.Parcelable
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import kotlinx.parcelize.Parcelize

/**
 * What the contact form opens with: the [contactArgs] of the ad and advertiser to contact, the
 * id of a lead already sent from the screen ([leadResult]), and the signed-in user's contact
 * details ([userProfile]) when known.
 */
@Parcelize
data class ContactAdvertiserArgs(
    val contactArgs: ContactDetails,
    val leadResult: String? = null,
    val userProfile: UserProfile? = null,
) : model.ContactArguments(
    leadResult,
    model.ContactArguments.Settings(contactArgs.isAgency),
    contactArgs.adInfo,
), Parcelable {

    /**
     * The form's arguments for the contact [arguments] the contact screen is opened with: the ad
     * and its advertiser (the agency's id, name and phones) and the ad's position in the list it
     * was contacted from; no lead sent yet, no user details.
     */
    constructor(arguments: contact.ContactArguments) : this(
        ContactDetails(
            arguments.adInfo, arguments.adInfo?.idRemote, arguments.agencyId, arguments.advertiserName, null, null,
            arguments.phones.filterIsInstance<Phone>(), arguments.isAgency == true, null, null, null, arguments.position,
        ),
    )

    /**
     * The ad ([adInfo], [adId]) and advertiser (id, name, logo, phone and [phones]) to contact,
     * whether the advertiser is an agency, where the contact started ([source]), the kind of
     * contact ([contactTypeId]), whether the ad shows its address and the ad's [position] in the
     * list it was contacted from, if any.
     */
    @Parcelize
    data class ContactDetails(
        val adInfo: AdInfo?,
        val adId: String?,
        val advertiserId: String?,
        val advertiserName: String?,
        val advertiserLogo: String?,
        val advertiserPhone: String?,
        val phones: List<Phone>,
        val isAgency: Boolean,
        val source: String?,
        val contactTypeId: Int?,
        val addressVisible: Boolean?,
        val position: Int? = null,
    ) : Parcelable

    /** The contact details the signed-in user gave before. */
    @Parcelize
    data class UserProfile(
        val name: String?,
        val email: String?,
        val phone: String?,
    ) : Parcelable
}
