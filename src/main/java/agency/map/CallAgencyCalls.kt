package agency.map

import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import q.CallAdvertiserPresenter

/**
 * Calls the agency on [number] (with no phone type), tracking the call and sending the lead as for
 * a [Phone]; [hasAd] tells whether the call can be logged with the ad.
 */
internal fun CallAdvertiserPresenter.onCallClicked(number: String?, hasAd: Boolean) =
    onCallClicked(Phone(null, number.orEmpty()), hasAd)
