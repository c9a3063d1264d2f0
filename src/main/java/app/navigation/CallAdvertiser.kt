package app.navigation

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone

/**
 * Navigation action to call the advertiser; phones may hold several numbers, and adInfo may be
 * null.
 */
internal data class CallAdvertiser(
    val phones: ArrayList<String>,
    val adInfo: AdInfo?,
    val advertiserInfo: AdvertiserInfo,
) : NavigationAction {
    /** Called with the advertiser's phones, whose numbers are the ones to call. */
    constructor(phones: List<Phone>, adInfo: AdInfo?, advertiserInfo: AdvertiserInfo) :
        this(phones.mapTo(ArrayList()) { it.number }, adInfo, advertiserInfo)
}
