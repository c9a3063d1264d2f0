package ads.list

/**
 * AdsListState variant carrying one AdsBaseState for a pending ad, compared by value.
 */
data class WithPendingAd(
    val pendingStateAd: AdsBaseState
) : AdsListState
