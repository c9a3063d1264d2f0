package phonelist

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import android.app.Activity
import app.analytics2.EntryPoint
import app.support.ResultHelper
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/**
 * Opens the phone list screen (the call sheet) over this activity with [phones], the numbers of an
 * advertiser with none or several; tapping one calls it and sends the lead for [adInfo] or the
 * advertiser. Missing numbers are left out, and the numbers carry no phone type.
 */
fun Activity.navigatePhoneListScreen(
    phones: ArrayList<String?>,
    adInfo: AdInfo?,
    advertiserInfo: AdvertiserInfo?,
    entryPoint: EntryPoint?,
) {
    val phoneList = phones.filterNotNull().mapTo(ArrayList<Phone>()) { Phone(null, it) }
    ResultHelper.startCallAgencyActivity(this, phoneList, adInfo, advertiserInfo, entryPoint)
}
