package agency.detail

import it.mivenia.android.ad.domain.model.Ad

/**
 * What the agency detail screen shows in its list of the agency's ads.
 */
sealed interface AdsState

/**
 * A page of ads to append to the list.
 */
data class AdsLoaded(val ads: List<Ad>) : AdsState

/**
 * The first page could not be loaded.
 */
object AdsFailed : AdsState

/**
 * The agency has no ads.
 */
object AdsEmpty : AdsState
