/*
 * Search-results event reporting that an ad was blacklisted, keeping the ad and its previous
 * status along with fixed message and action string resources for display.
 */
package search.results

import androidx.annotation.StringRes
import ad.data.model.AdResponse
import it.mivenia.android.R

class AdBlacklisted(val adResponse: AdResponse, val oldStatus: Int) : SearchResultsEvent {
    @StringRes
    val messageRes: Int = R.string.ad_blacklisted_message_res
    @StringRes
    val actionRes: Int = R.string.show_ad

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is AdBlacklisted) { return false }
        // Only the ad and old status are compared, because the two resource ids are the same
        // constants on every instance, so equals stays consistent with hashCode.
        return adResponse == other.adResponse && oldStatus == other.oldStatus
    }

    override fun hashCode(): Int {
        val agrRes0 = messageRes * 31 + actionRes
        return (agrRes0 * 31 + adResponse.hashCode()) * 31 + oldStatus
    }

    override fun toString(): String {
        return "AdBlacklisted(messageRes=" + messageRes + ", actionRes=" + actionRes + ", adResponse=" + adResponse + ", oldStatus=" + oldStatus + ")"
    }

    /** The restore of a blacklisted ad, as the results' restore state holds it while it runs. */
    companion object
}
