package navigation

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import analytics.events.AdvertiserType
import android.content.Context
import android.os.Parcelable
import app.analytics2.EntryPoint
import app.support.ResultHelper
import contact.ContactArguments

/**
 * Opens the call sheet for the ad [adInfo] of [advertiser], started from [entryPoint] (its
 * parameters are the call sheet's): it lists [phones] when the caller gives them, else the
 * advertiser's own phones; the number tapped is dialled and the call recorded for the ad and its
 * advertiser.
 */
fun Context.showContactForm(
    phones: ArrayList<*>?,
    adInfo: AdInfo,
    advertiser: AdvertiserInfo,
    entryPoint: EntryPoint?,
) {
    val phoneList = ArrayList(phones?.filterIsInstance<Parcelable>() ?: advertiser.phones)
    ResultHelper.startCallAgencyActivity(this, phoneList, adInfo, advertiser, entryPoint)
}

/**
 * The contact arguments of the ad [adInfo] of [advertiser], started from [entryPoint], as the
 * contact form and the visit booking receive them.
 */
fun contactArguments(
    adInfo: AdInfo,
    advertiser: AdvertiserInfo,
    entryPoint: EntryPoint?,
): ContactArguments = ContactArguments(
    adInfo = adInfo,
    isAgency = advertiser.type == AdvertiserType.AGENCY,
    agencyId = advertiser.agencyId,
    advertiserName = advertiser.agencyName ?: advertiser.courtName,
    branchId = advertiser.courtId,
    branchName = advertiser.courtName,
    phones = advertiser.phones,
    entryPoint = entryPoint,
)
