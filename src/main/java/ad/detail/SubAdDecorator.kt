package ad.detail

import app.analytics2.EntryPoint
import it.mivenia.android.ad.domain.model.Ad
import navigation.ErrorCallback
import subads.SubAdClickListener

/**
 * What picking a sub ad (a lot or unit) on the map of [parentAd] does: the sub ad is marked as
 * belonging to the parent, with the parent's agency, and [callback] is told of it and opens its
 * detail.
 */
class SubAdDecorator(
    private val parentAd: Ad?,
    private val callback: ErrorCallback,
) : SubAdClickListener {

    fun onSubAdClick(subAd: Ad) {
        subAd.prepareAsSubAd()
        parentAd?.let {
            subAd.agency = it.agency
            subAd.parentId = it.id
        }
        callback.onSubAdSelected(subAd)
        callback.openAdDetail(subAd, null, EntryPoint.AdDetail)
    }
}
