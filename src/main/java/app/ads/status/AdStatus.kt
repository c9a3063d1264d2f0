package app.ads.status

import it.mivenia.android.ad.domain.model.Ad

/**
 * An ad with its status flags, as the ads repository takes and hands back a saved-state change:
 * flag 4 marks the ad as saved. [adId] is the id of the ad the change was asked for.
 */
data class AdStatus(
    val ad: Ad,
    val flags: Int,
    val adId: String,
) {
    /** Whether flag 4, saved, is set. */
    val isSaved: Boolean
        get() = (flags and 4) != 0
}
