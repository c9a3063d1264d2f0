package app.navigation

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint

/**
 * Calls an agency; the list and each number in it may be null.
 */
data class CallAgency(
        val phones: ArrayList<String?>?,
        val advertiserInfo: AdvertiserInfo?,
        val entryPoint: EntryPoint?
) : NavigationAction {
    /** Calls an agency on [phones], by their numbers. */
    constructor(
        phones: List<it.mivenia.android.ad.detail.advertiser.domain.model.Phone>,
        advertiserInfo: AdvertiserInfo?,
        entryPoint: EntryPoint?,
    ) : this(ArrayList<String?>(phones.map { it.number }), advertiserInfo, entryPoint)

    /** Calls an agency on [phones], by their numbers, from no particular screen. */
    constructor(
        phones: List<it.mivenia.android.ad.detail.advertiser.domain.model.Phone>,
        advertiserInfo: AdvertiserInfo?,
    ) : this(phones, advertiserInfo, null)
}
