package navigation

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import android.content.Context
import android.os.Parcelable
import app.analytics2.EntryPoint
import app.common.CommonUtils
import contact.ContactArguments

/**
 * Opens the contact form for the ad [adInfo] of [advertiser], started from [entryPoint]. The
 * form offers [phones] when the caller gives them, else the advertiser's own phones.
 */
fun Context.showContactForm(
    phones: ArrayList<*>?,
    adInfo: AdInfo,
    advertiser: AdvertiserInfo,
    entryPoint: EntryPoint?,
) {
    val arguments = ContactArguments(
        adInfo = adInfo,
        agencyId = advertiser.agencyId,
        advertiserName = advertiser.agencyName ?: advertiser.courtName,
        branchId = advertiser.courtId,
        branchName = advertiser.courtName,
        phones = phones?.filterIsInstance<Parcelable>() ?: advertiser.phones,
        entryPoint = entryPoint,
    )
    startActivity(CommonUtils.createTelviRoIntent(this, arguments))
}
