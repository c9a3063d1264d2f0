package app.ads

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import android.app.Activity
import app.analytics2.EntryPoint
import app.support.ResultHelper
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/**
 * The chooser shown when an advertiser has no number or more than one: the call sheet listing
 * each number, where tapping one calls it and sends the lead for [AdInfo] or the agency.
 */
object CallAdvertiserDialog {

    /** Opens the call sheet over [activity] with [phones]; the numbers carry no phone type. */
    @JvmStatic
    fun show(
        activity: Activity,
        phones: ArrayList<String>,
        adInfo: AdInfo?,
        advertiserInfo: AdvertiserInfo?,
        entryPoint: EntryPoint?,
    ) {
        val phoneList = phones.mapTo(ArrayList<Phone>()) { Phone(null, it) }
        ResultHelper.startCallAgencyActivity(activity, phoneList, adInfo, advertiserInfo, entryPoint)
    }
}
