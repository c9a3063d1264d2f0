package agency.detail

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The ad card changes the agency's screen collects beside its ad list: the position of an ad
 * whose saved state flips, the position of an ad whose hidden state flips, and a failed change,
 * which the screen tells in a dialog.
 */
class AgencyAdsEvents {

    /** Positions of the ads whose saved state flips. */
    val adsFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Positions of the ads whose hidden state flips. */
    val simpleSearch = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** A change of an ad that failed. */
    val totalAdsCount = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
