package callbacks

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import logging.Logger
import reactive.BaseSubscriber

/**
 * Receives the outcome of a call lead sent by [presenter] about [ad] (null for an agency lead) to
 * [advertiser]: the call was already tracked when it was made, so a sent lead needs nothing more,
 * and a failed one is logged. [kind] tells which lead the callback follows (2: a call lead).
 */
class SendLeadCallback(
    val presenter: Any?,
    val ad: AdInfo?,
    val advertiser: AdvertiserInfo,
    val kind: Int,
) : BaseSubscriber() {

    override fun onNext(data: Any?) {
        Logger.debug("SendLeadCallback", "Lead sent to ${advertiser.agencyId} about ${ad?.idRemote}")
    }

    override fun onError(throwable: Throwable) {
        Logger.error("SendLeadCallback", "Error sending the call lead", throwable)
    }
}
